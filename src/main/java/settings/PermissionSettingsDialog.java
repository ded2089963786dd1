/*
 * Shows a message with two buttons when the recording permission is missing: the positive one
 * opens the system page of this app's details, where the permission can be allowed, and the
 * negative one just closes the dialog.
 */
package settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

/** A refused permission (recording): the app's settings page lets the user allow it. */
public class PermissionSettingsDialog extends DialogFragment {
    public static final class Companion {
        public static PermissionSettingsDialog newInstance() {
            return new PermissionSettingsDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The "package:" URI built from the app's own package name is what makes the settings
        // action open this app's page rather than a general list.
        return new AlertDialog.Builder(requireContext())
                .setMessage("녹음 권한이 필요합니다.\n설정에서 권한을 허용해주세요.")
                .setPositiveButton("설정", (d, w) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + requireContext().getPackageName()))))
                .setNegativeButton("취소", null)
                .create();
    }
}
