/*
 * Receives the gallery picker's result and answers the page's pending file request with it. On
 * RESULT_OK the URIs come from FileChooserParams.parseResult, and any other code, such as a
 * cancelled picker, answers null. It then clears the pending callback and closes the sheet.
 */
package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FileChooserResultCallback implements ActivityResultCallback {
    public final FileChooserChromeClient chooser;

    public FileChooserResultCallback(FileChooserChromeClient fileChooserChromeClient) {
        this.chooser = fileChooserChromeClient;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        FileChooserChromeClient chooser = this.chooser;
        // The launcher was registered with StartActivityForResult, so the result object is an
        // ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(chooser, "this$0");
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            ValueCallback<Uri[]> filePathCallback = chooser.filePathCallback;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.getData()));
            }
        } else {
            ValueCallback<Uri[]> filePathCallback = chooser.filePathCallback;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        }
        // Clearing before the dismiss matters: dismissing runs FileChooserDismissListener, which
        // would otherwise send a second, null answer to the same callback.
        chooser.filePathCallback = null;
        chooser.dialog.dismiss();
    }
}
