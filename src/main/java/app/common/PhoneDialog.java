package app.common;

import android.content.Context;

import app.core.monkeysphone.data.FormGroupType;

/** The phone forms' list. */
public class PhoneDialog extends PrintDialog {
    public PhoneDialog(Context context, String productInfo, FormGroupType groupType, String pageSource, Object extra) {
        super("PHONE", context, productInfo, groupType, pageSource, extra);
    }
}
