/*
 * When the chooser sheet closes, this answers any file request still pending with null, which
 * tells the page no file was chosen, then clears the callback so it is not answered twice.
 */
package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileChooserDismissListener implements DialogInterface.OnDismissListener {
    public final FileChooserChromeClient chooser;

    public FileChooserDismissListener(FileChooserChromeClient fileChooserChromeClient) {
        this.chooser = fileChooserChromeClient;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FileChooserChromeClient chooser = this.chooser;
        Intrinsics.checkNotNullParameter(chooser, "this$0");
        ValueCallback<Uri[]> filePathCallback = chooser.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        // After a picker result, FileChooserResultCallback has already cleared this field before
        // it dismisses the sheet, so this listener finds null and sends nothing.
        chooser.filePathCallback = null;
    }
}
