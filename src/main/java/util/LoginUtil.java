package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import sjw.core.monkeysphone.ui.screen.login.LoginActivity;

/**
 * Opens the sign-in screen. EXTRA_LOGIN_TYPE tells the home screen how the member signed in.
 */
public final class LoginUtil {

    public static final String EXTRA_LOGIN_TYPE = "EXTRA_LOGIN_TYPE";
    /** Signed in with a temporary password: the home screen asks for a new one. */
    public static final String LOGIN_TYPE_TEMP = "TEMP";
    public static final String LOGIN_TYPE_NORMAL = "NORMAL";

    private LoginUtil() {
    }

    /**
     * @param clearTask    the sign-in screen starts a new task, closing every screen
     * @param finishCaller the calling activity is finished
     */
    public static void startLogin(Context context, boolean clearTask, boolean finishCaller) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        if (finishCaller && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
