package common;

import android.content.Context;

import java.io.File;

/** Where the app keeps its own files (the customer's signature, shared images). */
public final class StoragePath {
    private StoragePath() {
    }

    /** The app's files folder, made if missing. */
    public static String getDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
