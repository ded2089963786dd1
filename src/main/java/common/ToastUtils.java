/*
 * Shows toasts built on the application context rather than the context passed in, and does
 * nothing when either the context or the message is null. Every overload ends in show or
 * showWithGravity, and the two-argument forms use Toast.LENGTH_SHORT.
 */
package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context.getApplicationContext(), message, duration).show();
        }
    }

    public static void showWithGravity(Context context, String message, int gravity, int duration) {
        if (context != null && message != null) {
            Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
            // Both offsets are zero, so the toast sits exactly where the gravity puts it, for
            // example flush to the top when Gravity.TOP is passed.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message, int gravity, int duration) {
        showWithGravity(context, message, gravity, duration);
    }
}
