package common;

import android.os.Bundle;

/**
 * What the mobile detail screen was handed when it opened: the cable screen's hand-over
 * ("bCableData": the wired product, its line plans and the line this phone takes) and the
 * screen's own state saved on its intent ("bPhoneData") when it went to the cable screen and back.
 */
public interface DetailDialogHelper {
    /** Reads the hand-over and the saved state from the screen's intent. */
    void prepare();

    /** The cable hand-over, or null when the screen was not opened from the cable screen. */
    Bundle getBundle();

    Bundle getConnectBundle();

    /** The line of the bundle this phone takes. */
    int getConnectIndex();

    void setSelectedIndex(int index);

    /** The screen's saved state, or null on a fresh start. */
    Bundle getSavedState();

    /** The saved state, or an empty one. */
    Bundle getState();

    /** The seller's name and phone the saved state holds, null when none. */
    String getSavedName();

    String getSavedPhone();
}
