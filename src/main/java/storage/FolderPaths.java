package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps its files. */
public final class FolderPaths {
    private FolderPaths() {
    }

    /** The consultation recordings: the app's own music folder. */
    public static String recordingFolder(Context context) {
        File music = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return new File(music != null ? music : context.getFilesDir(), "recordings").getAbsolutePath();
    }
}
