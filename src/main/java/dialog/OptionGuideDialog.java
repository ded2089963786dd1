package dialog;

import androidx.fragment.app.DialogFragment;

/** The guide of an extra-support option, shown by the detail screen as it is handed in. */
public class OptionGuideDialog extends DialogFragment {
}
