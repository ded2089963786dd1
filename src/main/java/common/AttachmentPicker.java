/*
 * Decides from the two flags whether to show a camera/gallery chooser, open one source directly,
 * or report nothing. It then registers a one-off launcher for that source and turns the result
 * into a string for the listener. Each launch adds a launcher to a list that onDestroy
 * unregisters, so the owner must add this observer to a lifecycle. Photos are saved as JPEG files
 * in the cache directory.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Picks one image from the camera or the gallery (a chooser asks when both are on) and hands on
 * its location: a file path for a photo, the content URI for a gallery image, null when cancelled.
 */
public class AttachmentPicker implements DefaultLifecycleObserver {
    private final Activity activity;
    private final ActivityResultRegistry registry;
    private final boolean multiple;
    private boolean cameraEnabled;
    private boolean galleryEnabled;
    private Consumer<String> onResult;
    /**
     * The launchers registered since the last onDestroy; keeping them here is the only way they
     * get unregistered.
     */
    private final List<ActivityResultLauncher<?>> launchers = new ArrayList<>();

    public AttachmentPicker(Activity activity, ActivityResultRegistry registry, boolean multiple) {
        this.activity = activity;
        this.registry = registry;
        this.multiple = multiple;
    }

    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
    }

    public void setGalleryEnabled(boolean enabled) {
        galleryEnabled = enabled;
    }

    public void setOnResult(Consumer<String> listener) {
        onResult = listener;
    }

    public void launch() {
        // With both sources on, item 0 is the camera and any other item the gallery; cancelling
        // the chooser delivers null.
        if (cameraEnabled && galleryEnabled) {
            new AlertDialog.Builder(activity)
                    .setItems(new String[]{"카메라", "갤러리"}, (dialog, which) -> {
                        if (which == 0)
                            takePhoto();
                        else
                            pickImage();
                    })
                    .setOnCancelListener(dialog -> deliver(null))
                    .show();
        } else if (cameraEnabled) {
            takePhoto();
        } else if (galleryEnabled) {
            pickImage();
        } else {
            // With neither source on, null is delivered at once and no screen opens.
            deliver(null);
        }
    }

    private void deliver(String value) {
        if (onResult != null)
            onResult.accept(value);
    }

    private void pickImage() {
        // This form of register, without a lifecycle owner, can be called at any time but needs an
        // explicit unregister. nanoTime keeps each key distinct across launches.
        ActivityResultLauncher<String> launcher = registry.register("attachment_gallery_" + System.nanoTime(),
                new ActivityResultContracts.GetContent(), uri -> deliver(uri == null ? null : uri.toString()));
        launchers.add(launcher);
        launcher.launch("image/*");
    }

    private void takePhoto() {
        ActivityResultLauncher<Void> launcher = registry.register("attachment_camera_" + System.nanoTime(),
                new ActivityResultContracts.TakePicturePreview(), bitmap -> deliver(bitmap == null ? null : save(bitmap)));
        launchers.add(launcher);
        launcher.launch(null);
    }

    private String save(Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "attachment_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return from compress is turned into an exception, so the same cleanup
            // handles it as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new java.io.IOException("the photo was not written");
            }
            return file.getPath();
        } catch (Exception e) {
            // The partial file is removed and the user is told; null is then delivered as if the
            // pick were cancelled.
            file.delete();
            Toast.makeText(activity, "사진을 저장하지 못했습니다", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Without this, launchers registered this way stay in the registry after the owner is
        // gone.
        for (ActivityResultLauncher<?> launcher : launchers)
            launcher.unregister();
        launchers.clear();
    }
}
