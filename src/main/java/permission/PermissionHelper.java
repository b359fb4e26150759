/*
 * Wraps Dexter's single-permission check for writing external storage. withStorage first builds a
 * dialog listener whose settings button is an OpenSettingsClickListener given this helper, then
 * starts the check. A grant runs the caller's action, and a permanent denial hands the response to
 * that dialog. When a rationale would be due, the request simply continues.
 */
package permission;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ralnefen.craft.master.R;

import app.download.OpenSettingsClickListener;

/** Asks for the app's permissions on behalf of an activity. */
public final class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Runs onGranted once storage may be written; denied for good, it offers the app's settings. */
    public void withStorage(Runnable onGranted) {
        // Built before the check starts so it is ready when a denial arrives; it is used only when
        // the denial is permanent.
        DialogOnDeniedPermissionListener settings = DialogOnDeniedPermissionListener.Builder.withContext(activity)
                .withTitle(R.string.permission_title)
                .withMessage(R.string.permission_message)
                .withButtonText(R.string.settings, new OpenSettingsClickListener(3, this))
                .build();
        Dexter.withContext(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                onGranted.run();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A plain denial does nothing: onGranted is not run and no dialog appears.
                if (response.isPermanentlyDenied()) {
                    settings.onPermissionDenied(response);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Dexter waits for either continue or cancel on the token; continuing lets the
                // system prompt show without an explanation screen.
                token.continuePermissionRequest();
            }
        }).check();
    }
}
