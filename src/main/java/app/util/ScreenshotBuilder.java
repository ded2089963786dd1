/*
 * Draws a view into an ARGB bitmap and writes it as a PNG under the app's internal files folder,
 * in a subfolder chosen at construction. The setters configure the optional callbacks, a name tag
 * and count mode before capture is called. Each capture reports success through the save callback
 * or failure through the error callback, and always ends by running onDone.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import common.ToastUtils;

/** Draws a view into a PNG file under the app's files folder. */
public class ScreenshotBuilder {

    public interface SaveCallback {
        void onSaved(File file);
    }

    public interface ErrorCallback {
        void onError(Exception e);
    }

    /**
     * folder is a path relative to getFilesDir, created on demand at each capture.
     */
    private final Context context;
    private final String folder;
    private SaveCallback saveCallback;
    private ErrorCallback errorCallback;
    /**
     * A null tag adds nothing to the file name, while an empty tag still adds a bare underscore,
     * for example bill_.png.
     */
    private String tag;
    private boolean countMode;

    public ScreenshotBuilder(Context context, String folder) {
        this.context = context;
        this.folder = folder;
    }

    public void setSaveCallback(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCountMode(boolean countMode) {
        this.countMode = countMode;
    }

    /**
     * Saves the target as name[_tag][_time].png (count mode adds the time so captures don't replace
     * each other), with a white background when asked, tells the save callback and then runs onDone.
     */
    public void capture(String name, View target, boolean whiteBackground, boolean notifySaved, Runnable onDone) {
        try {
            // Math.max keeps both sizes at least 1, because createBitmap throws on a zero width or
            // height; a view that is not laid out yet therefore gives a blank 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, target.getWidth()), Math.max(1, target.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (whiteBackground)
                canvas.drawColor(Color.WHITE);
            target.draw(canvas);
            File dir = new File(context.getFilesDir(), folder);
            // The result of mkdirs is ignored; if the folder can't be made, opening the output
            // stream throws and the error reaches the catch below.
            dir.mkdirs();
            // With name bill, tag a and count mode on, this gives something like
            // bill_a_123456789.png; with both off it gives bill.png and overwrites any earlier
            // capture.
            String fileName = name + (tag != null ? "_" + tag : "") + (countMode ? "_" + System.currentTimeMillis() : "") + ".png";
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The toast and the save callback run only after the stream has been closed, so the
            // file is complete when the callback reads it.
            if (notifySaved)
                ToastUtils.show(context, "이미지가 저장되었습니다.");
            if (saveCallback != null)
                saveCallback.onSaved(file);
        } catch (Exception e) {
            // Any failure in drawing, creating the folder or writing the file goes to the error
            // callback, or is dropped silently when none is set.
            if (errorCallback != null)
                errorCallback.onError(e);
        } finally {
            // Runs in finally, so onDone comes after either the save callback or the error
            // callback, whether the capture succeeded or not.
            if (onDone != null)
                onDone.run();
        }
    }
}
