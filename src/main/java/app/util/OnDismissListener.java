package app.util;

import android.content.DialogInterface;

/** Told when a dialog is dismissed. */
public interface OnDismissListener {
    void onDismiss(DialogInterface dialog);
}
