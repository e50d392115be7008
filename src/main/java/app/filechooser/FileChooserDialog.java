/*
 * Bottom sheet with a camera row and a gallery row; clicking a row runs the matching action field,
 * which the chooser client sets before showing the sheet.
 */
package app.filechooser;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.LinearLayout;

import app.bridge.SimpleCallback;

import com.zenronix.tenantconnect.lagunen.R;

public final class FileChooserDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Null until set; a click on a row with no action does nothing and leaves the sheet open.
     */
    public SimpleCallback cameraAction;
    public SimpleCallback galleryAction;

    public FileChooserDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.bottom_sheet_dialog_layout);
        ((LinearLayout) findViewById(R.id.camera_linear)).setOnClickListener(new CameraClickListener(this));
        ((LinearLayout) findViewById(R.id.gallery_linear)).setOnClickListener(new GalleryClickListener(this));
    }
}
