/*
 * Answers the DetailDialogHelper queries from two bundles in the activity's intent extras:
 * "bCableData" for the hand-over and "bPhoneData" for saved state. The constructor calls prepare,
 * which can run again to reread the intent; rereading also resets connectIndex from the bundle.
 * The seller's name and phone come from the "bSeller" bundle nested in the saved state. The
 * cleared flag is only stored for callers.
 */
package util;

import android.app.Activity;
import android.os.Bundle;

import common.DetailDialogHelper;

/** The detail screen's hand-over and saved state, read from its intent's extras. */
public class DefaultDetailDialogHelper implements DetailDialogHelper {
    private final Activity activity;
    private Bundle cableData;
    private Bundle savedState;
    private int connectIndex;
    private boolean cleared;

    public DefaultDetailDialogHelper(Activity activity) {
        this.activity = activity;
        prepare();
    }

    @Override
    public void prepare() {
        cableData = activity.getIntent().getBundleExtra("bCableData");
        savedState = activity.getIntent().getBundleExtra("bPhoneData");
        // Without the cable bundle, or without the key, the index is 0.
        connectIndex = cableData == null ? 0 : cableData.getInt("dcYogumIdx", 0);
    }

    @Override
    public Bundle getBundle() {
        return cableData;
    }

    @Override
    public Bundle getConnectBundle() {
        return cableData;
    }

    @Override
    public int getConnectIndex() {
        return connectIndex;
    }

    @Override
    public void setSelectedIndex(int index) {
        connectIndex = index;
        if (cableData != null) {
            // Keeps the bundle's value in step with the field, so callers of getBundle see the
            // same index. Without a bundle, only the field changes.
            cableData.putInt("dcYogumIdx", index);
        }
    }

    @Override
    public Bundle getSavedState() {
        return savedState;
    }

    @Override
    public Bundle getState() {
        // Never returns null. With no saved state it returns an empty bundle, so getSavedName and
        // getSavedPhone return null.
        return savedState == null ? new Bundle() : savedState;
    }

    @Override
    public String getSavedName() {
        Bundle seller = getState().getBundle("bSeller");
        return seller == null ? null : seller.getString("bSellerName");
    }

    @Override
    public String getSavedPhone() {
        Bundle seller = getState().getBundle("bSeller");
        return seller == null ? null : seller.getString("bSellerPhone");
    }

    /** No plan is chosen any more: the hand-over's line no longer applies. */
    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public boolean isCleared() {
        return cleared;
    }
}
