package util;

import android.os.Build;

/** Recordings live in the media store (Uri) from Android 10 on, as plain files before. */
public final class RecorderMode {
    private RecorderMode() {
    }

    public static boolean isRecordingMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
