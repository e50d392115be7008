package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.bridge.SimpleCallback;

public final class CameraClickListener implements View.OnClickListener {
    public final FileChooserDialog dialog;

    public CameraClickListener(FileChooserDialog fileChooserDialog) {
        this.dialog = fileChooserDialog;
    }

    @Override
    public final void onClick(View view) {
        FileChooserDialog this_ = this.dialog;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        SimpleCallback it = this_.cameraAction;
        // A tap does nothing until a camera action is assigned; the dialog itself never sets one.
        if (it != null) {
            it.execute();
        }
    }
}
