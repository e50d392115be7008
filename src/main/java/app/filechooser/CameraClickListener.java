/*
 * Click handler for the file chooser sheet's camera row; it runs the camera action the dialog
 * currently holds and does nothing while none is set.
 */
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
        FileChooserDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Read at click time, so the action installed by the latest file chooser request is the
        // one that runs.
        SimpleCallback cameraAction = dialog.cameraAction;
        if (cameraAction != null) {
            cameraAction.execute();
        }
    }
}
