package app.util;

import android.content.DialogInterface;

/** Told when a dialog is cancelled. */
public interface OnCancelListener {
    void onCancel(DialogInterface dialog);
}
