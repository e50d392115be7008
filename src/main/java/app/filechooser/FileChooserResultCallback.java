package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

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
    public final void onActivityResult(Object obj) {
        FileChooserChromeClient this_ = this.chooser;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        int resultCode = result.getResultCode();
        // -1 is the "OK" result code
        if (resultCode == -1) {
            ValueCallback<Uri[]> valueCallback = this_.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.getData()));
            }
        } else {
            ValueCallback<Uri[]> valueCallback2 = this_.filePathCallback;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
            }
        }
        // Cleared before dismissing so the dismiss listener does not answer the same callback a
        // second time with null.
        this_.filePathCallback = null;
        this_.dialog.dismiss();
    }
}
