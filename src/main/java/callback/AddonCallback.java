package callback;

import model.AddonItem;

/** Receives a rate plan (addon item) once it is loaded or chosen. */
public interface AddonCallback extends Callback {
    void apply(AddonItem item);

    /** The loaders' name for {@link #apply}. */
    default void onLoaded(AddonItem item) {
        apply(item);
    }

    /** The plan pickers' name for {@link #apply}. */
    @Override
    default void onSelected(AddonItem item) {
        apply(item);
    }
}
