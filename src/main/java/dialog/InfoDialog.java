package dialog;

import androidx.fragment.app.DialogFragment;

/** An information dialog the detail screen shows as it is handed in. */
public class InfoDialog extends DialogFragment {
}
