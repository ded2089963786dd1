/*
 * Reports whether the device looks like an emulator by matching substrings of the Build
 * fingerprint, model, hardware and product strings. with() wraps a Context, and check() hands the
 * boolean straight to the callback.
 */
package device;

import android.content.Context;
import android.os.Build;

/** Tells whether the app runs on an emulator, from the build's identifiers. */
public class EmulatorChecker {
    public interface Callback {
        void onResult(boolean isEmulator);
    }

    private final Context context;

    private EmulatorChecker(Context context) {
        this.context = context;
    }

    public static EmulatorChecker with(Context context) {
        return new EmulatorChecker(context);
    }

    /** Answers at once on the calling thread. */
    public void check(Callback callback) {
        callback.onResult(isEmulator());
    }

    /**
     * True as soon as any one of the eight substring tests matches, checked left to right. A
     * device whose strings match none of them gives false.
     */
    static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator");
    }
}
