package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission through the activity's result launcher and reports the
 * outcome to its Listener.
 */
public class PermissionHelper {

    /** onRequestPermissionsResult is where the activity hands the launcher's result on. */
    public interface Listener {
        void onGranted();

        void onDenied();

        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    /** The detail screen's form of Listener: its result method is onResult. */
    public interface Callback extends Listener {
        void onResult(String[] permissions, int[] results);

        @Override
        default void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
            onResult(permissions, grantResults);
        }
    }

    private final Activity activity;
    private ActivityResultLauncher<String[]> launcher;
    private Listener callback;
    private Permission permission;
    private boolean finishOnDenied;
    private boolean showRationale;
    private boolean openSettings;
    private boolean pending;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setFinishOnDenied(boolean finishOnDenied) {
        this.finishOnDenied = finishOnDenied;
    }

    /** The detail screen's name for setFinishOnDenied. */
    public void setRequired(boolean required) {
        setFinishOnDenied(required);
    }

    /** The detail screen's name for setOpenSettings. */
    public void setShowSettings(boolean showSettings) {
        setOpenSettings(showSettings);
    }

    public void setLauncher(ActivityResultLauncher<String[]> launcher) {
        this.launcher = launcher;
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public void setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
    }

    public void setOpenSettings(boolean openSettings) {
        this.openSettings = openSettings;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    /** True while a request waits for its answer. */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** Reports granted at once when the app holds the permission, otherwise asks for it. */
    public void request() {
        for (String name : permission.getNames()) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                pending = true;
                launcher.launch(permission.getNames());
                return;
            }
        }
        if (callback != null) {
            callback.onGranted();
        }
    }

    /** The launcher's answer: granted only when every name was granted. */
    public void onPermissionResult(String[] permissions, int[] grantResults) {
        pending = false;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (openSettings) {
            openAppSettings();
        }
        if (callback != null) {
            callback.onDenied();
        }
        if (finishOnDenied) {
            activity.finish();
        }
    }

    /** The detail screen's name for onPermissionResult. */
    public void handleResult(String[] permissions, int[] grantResults) {
        onPermissionResult(permissions, grantResults);
    }

    private void openAppSettings() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
