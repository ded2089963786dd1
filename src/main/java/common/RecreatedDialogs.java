package common;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose caller hands it its listener, rows or data on the instance, not in the arguments, has lost them when
 * the system recreates it (a rotation): it closes then, instead of showing blank or dropping the user's choice.
 */
public final class RecreatedDialogs {
    private RecreatedDialogs() {
    }

    /** Called from the dialog's onCreate: closes it when it is recreated (a saved state is given). */
    public static void closeIfRecreated(DialogFragment dialog, Bundle savedInstanceState) {
        closeIfRecreated(dialog, savedInstanceState, false);
    }

    /** onStartUsesWindow: the dialog's onStart uses its window (BaseDialogFragment's and the print dialog's do), so the window is still made. */
    public static void closeIfRecreated(DialogFragment dialog, Bundle savedInstanceState, boolean onStartUsesWindow) {
        if (savedInstanceState != null) {
            if (!onStartUsesWindow) {
                dialog.setShowsDialog(false);
            }
            dialog.dismissAllowingStateLoss();
        }
    }
}
