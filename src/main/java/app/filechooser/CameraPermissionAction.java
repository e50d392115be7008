/*
 * Camera action for the file chooser sheet: it checks the CAMERA runtime permission when run, then
 * either starts image capture or asks the user for the permission, through the chooser's
 * NavigationListener callbacks.
 */
package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import app.bridge.SimpleCallback;

public final class CameraPermissionAction implements SimpleCallback {
    public final FileChooserChromeClient chooser;

    public CameraPermissionAction(FileChooserChromeClient fileChooserChromeClient) {
        this.chooser = fileChooserChromeClient;
    }

    @Override
    public void execute() {
        FileChooserChromeClient chooser = this.chooser;
        Activity activity = chooser.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(chooser, "callbackListener");
        // Open the camera when the permission is granted, otherwise ask for it
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // onSecondary launches the image capture intent through the chooser's camera launcher.
            chooser.onSecondary();
        } else {
            // onPrimary only requests the permission; it does not open the camera itself.
            chooser.onPrimary();
        }
    }
}
