/*
 * Base activity that routes back presses to the subclass's onBackCallback and forwards
 * multi-permission results to permissionManager. It also checks account state each time its window
 * gains focus. If the stored member index is empty it shows a logout message. Otherwise a
 * payment-expiry flag of "Y" shows a blocking dialog that sends the user to MainActivity.
 */
package app.core.monkeysphone;

import permission.PermissionHelper;

import sjw.core.monkeysphone.ui.screen.main.MainActivity;
import app.dialog.MessageDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import common.DeviceIdHelper;
import common.ToastUtils;
import common.StringUtil;

import java.util.Map;

public abstract class PermissionBaseActivity extends AppCompatActivity {

    /**
     * Never assigned here; a subclass must set it before launching permissionLauncher, since every
     * result is forwarded to it.
     */
    protected PermissionHelper permissionManager;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    protected final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::handlePermissionResult
    );

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackCallback();
        }
    };

    protected abstract void onBackCallback();

    private void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Turns the result map into parallel arrays in one pass over the entries, so each name lines
     * up with its result. Example: {P1=true, P2=false} gives names {P1, P2} and results {GRANTED,
     * DENIED}.
     */
    private void handlePermissionResult(Map<String, Boolean> permissionsGranted) {

        String[] permissions = new String[permissionsGranted.keySet().size()];
        int[] permissionResults = new int[permissionsGranted.values().size()];

        int index = 0;
        for (Map.Entry<String, Boolean> entry : permissionsGranted.entrySet()) {
            permissions[index] = entry.getKey();
            permissionResults[index] = (entry.getValue() ? PackageManager.PERMISSION_GRANTED :
                    PackageManager.PERMISSION_DENIED);
            index++;
        }

        permissionManager.onPermissionResult(permissions, permissionResults);
    }

    public final PermissionBaseActivity self() {
        return this;
    }

    /**
     * The flags clear the task and start MainActivity as its root; the calling activity is also
     * finished.
     */
    private static void goToMainActivity(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);

        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK;

        mainIntent.setFlags(flags);
        context.startActivity(mainIntent);

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void showVipRequiredDialog(Context context) {
        // Skipped on MainActivity itself. Elsewhere the dialog cannot be dismissed by back or an
        // outside touch, so confirm is the only way out.
        if (!(context instanceof MainActivity)) {
            MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();

            builder.setMessage("사용기간이 만료되었습니다.\nVIP인증이 필요합니다.");
            builder.setConfirm("확인", () -> goToMainActivity(context));

            MessageDialogFragment dialog = builder.build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutsideEnabled(false);
            dialog.show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackCallback();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain, so the expiry dialog appears again each time the window
        // regains focus while the flag is "Y".
        if (hasFocus) {
            if (StringUtil.isEmpty(DeviceIdHelper.getMemberIdx(this))) {
                ToastUtils.show(this, "다른 기기에서 로그인을 요청하여 현재 기기에서 로그아웃합니다.");
                // With no member index the expiry check is skipped.
                return;
            }

            String mPayExpire = DeviceIdHelper.getString(this, "mPayExpire");

            if (mPayExpire.equals("Y")) {
                showVipRequiredDialog(this);
            }
        }
    }
}
