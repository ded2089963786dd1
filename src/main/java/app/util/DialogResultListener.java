package app.util;

import androidx.fragment.app.DialogFragment;

/** Result of an input dialog: the entered values, or null when the dialog's extra button was used. */
public interface DialogResultListener {
    void onResult(DialogFragment dialog, String[] values);
}
