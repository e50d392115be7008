/*
 * Handles the web view's file input requests by showing a bottom sheet with camera and gallery
 * choices and returning the picked files to the page. onShowFileChooser stores the page's
 * ValueCallback in filePathCallback and arms the sheet. The gallery path runs through
 * fileChooserLauncher into FileChooserResultCallback, and the camera path runs through a
 * permission check into cameraLauncher. FileChooserResultCallback and FileChooserDismissListener
 * each answer the callback and then set it to null.
 */
package app.filechooser;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import app.bridge.NavigationListener;
import app.bridge.RequestFactory;

public final class FileChooserChromeClient extends WebChromeClient implements NavigationListener {
    public final Activity activity;
    public final ActivityResultLauncher<Intent> cameraLauncher;
    public final FileChooserDialog dialog;
    public final ActivityResultLauncher<Intent> fileChooserLauncher;
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserChromeClient(Activity activity, RequestFactory resultLauncherProvider) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resultLauncherProvider, "resultLauncherProvider");
        this.activity = activity;
        this.dialog = new FileChooserDialog(activity);
        // Gallery results are delivered to FileChooserResultCallback, and camera results to
        // FileChooserCallback.
        this.fileChooserLauncher = resultLauncherProvider.submit(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this));
        this.cameraLauncher = resultLauncherProvider.submit(new ActivityResultContracts.StartActivityForResult(), new FileChooserCallback(this));
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Timber.d("WebChromeClient onConsoleMessage: %s",
                consoleMessage == null ? null : consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onPrimary() {
        // Requests CAMERA with request code 1; the permission result arrives in the activity's
        // onRequestPermissionsResult, not here.
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onSecondary() {
        this.cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A new request replaces any callback still held from an earlier one.
        this.filePathCallback = filePathCallback;
        // A fresh dismiss listener, camera action and gallery action are bound for each request,
        // so the gallery action carries this request's FileChooserParams.
        this.dialog.setOnDismissListener(new FileChooserDismissListener(this));
        FileChooserDialog fileChooserDialog = this.dialog;
        fileChooserDialog.cameraAction = new CameraPermissionAction(this);
        fileChooserDialog.galleryAction = new FileChooserIntentAction(this, fileChooserParams);
        fileChooserDialog.show();
        // Returning true tells the WebView that this client will answer filePathCallback.
        return true;
    }
}
