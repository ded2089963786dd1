package callback;

import model.AddonItem;

/** Receives a rate plan (addon item) once it is loaded or chosen. */
public interface AddonCallback {
    void apply(AddonItem item);

    /** The loaders' name for {@link #apply}. */
    default void onLoaded(AddonItem item) {
        apply(item);
    }
}
