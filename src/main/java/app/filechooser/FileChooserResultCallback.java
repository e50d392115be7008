package app.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import c.a.j.a;

public final class FileChooserResultCallback implements c.a.j.b_2 {
    public final FileChooserChromeClient chooser;

    public FileChooserResultCallback(FileChooserChromeClient fileChooserChromeClient) {
        this.chooser = fileChooserChromeClient;
    }

    @Override
    public final void a(Object obj) {
        FileChooserChromeClient this_ = this.chooser;
        a result = (a) obj;
        h.q.c.i_2.f(this_, "this$0");
        int resultCode = result.m;
        // -1 is the "OK" result code
        if (resultCode == -1) {
            ValueCallback<Uri[]> valueCallback = this_.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.n));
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
