/*
 * Click handler for the sheet's gallery row; it runs the dialog's current gallery action and does
 * nothing while none is set.
 */
package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.bridge.SimpleCallback;

public final class GalleryClickListener implements View.OnClickListener {
    public final FileChooserDialog dialog;

    public GalleryClickListener(FileChooserDialog fileChooserDialog) {
        this.dialog = fileChooserDialog;
    }

    @Override
    public final void onClick(View view) {
        FileChooserDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The sheet stays open here; FileChooserResultCallback dismisses it once the picker
        // returns.
        SimpleCallback galleryAction = dialog.galleryAction;
        if (galleryAction != null) {
            galleryAction.execute();
        }
    }
}
