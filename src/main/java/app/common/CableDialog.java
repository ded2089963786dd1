package app.common;

import android.content.Context;

import app.core.monkeysphone.data.FormGroupType;

/** The cable forms' list. */
public class CableDialog extends PrintDialog {
    public CableDialog(Context context, String productInfo, FormGroupType groupType, String pageSource, Object extra) {
        super("CABLE", context, productInfo, groupType, pageSource, extra);
    }
}
