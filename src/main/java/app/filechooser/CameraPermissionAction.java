package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.bridge.SimpleCallback;

/**
 * Camera button handler: launches capture when permission is held, otherwise requests it.
 */
public final class CameraPermissionAction implements SimpleCallback {
    public final FileChooserChromeClient chooser;

    public CameraPermissionAction(FileChooserChromeClient fileChooserChromeClient) {
        this.chooser = fileChooserChromeClient;
    }

    @Override
    public void execute() {
        FileChooserChromeClient this_ = this.chooser;
        Activity activity = this_.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(this_, "callbackListener");
        // Open the camera when the permission is granted, otherwise ask for it
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            this_.onSecondary();
        } else {
            this_.onPrimary();
        }
    }
}
