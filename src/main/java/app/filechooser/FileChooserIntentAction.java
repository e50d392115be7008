/*
 * Gallery action for the chooser sheet: it builds the system picker intent from the page's
 * FileChooserParams and launches it through the chooser's file launcher, whose result goes to
 * FileChooserResultCallback.
 */
package app.filechooser;

import android.content.Intent;
import android.webkit.WebChromeClient;

import app.bridge.SimpleCallback;

public final class FileChooserIntentAction implements SimpleCallback {
    public final FileChooserChromeClient chooser;
    public final WebChromeClient.FileChooserParams fileChooserParams;

    public FileChooserIntentAction(FileChooserChromeClient fileChooserChromeClient, WebChromeClient.FileChooserParams fileChooserParams) {
        this.chooser = fileChooserChromeClient;
        this.fileChooserParams = fileChooserParams;
    }

    @Override
    public void execute() {
        androidx.activity.result.ActivityResultLauncher<Intent> fileChooserLauncher = this.chooser.fileChooserLauncher;
        WebChromeClient.FileChooserParams params = this.fileChooserParams;
        Intent intent = null;
        if (params != null) {
            // The params come from the request that armed the sheet and were captured when
            // onShowFileChooser created this action.
            intent = params.createIntent();
        }
        fileChooserLauncher.launch(intent);
    }
}
