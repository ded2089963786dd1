package callback;

import model.AddonItem;

/** Receives the rate plan chosen (and loaded) for a line. */
public interface Callback {
    void onSelected(AddonItem addon);
}
