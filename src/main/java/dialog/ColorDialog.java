/*
 * Lets the user pick one option of a discount in a single-choice list, with a checked row for the
 * current value. Companion.newInstance turns any option list into strings and takes the title from
 * the item. Factory uses the item's own values and checks the row whose text equals the given
 * name. A tap closes the dialog and hands the listener the row's index and text.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import discount.DiscountItem;
import common.RecreatedDialogs;

/**
 * One option of a discount (its values, or the options given), the current one checked; the
 * pick goes to the listener as (index, text).
 */
public class ColorDialog extends DialogFragment {
    /** The detail list's factory: the item's own values, the named one checked. */
    public static final Factory dateText = new Factory();

    public interface OnSelected {
        void onSelected(int index, String name);
    }

    public static class Factory {
        public ColorDialog newInstance(DiscountItem item, String selectedName, boolean allowNone) {
            // The options come from item.getValues(), so this list and the one shown are the same
            // strings.
            ColorDialog dialog = Companion.newInstance(item, item.getValues(), allowNone);
            // indexOf compares whole strings; a name missing from the options, or null when no
            // option is null, gives -1 and nothing is checked.
            dialog.checked = dialog.options.indexOf(selectedName);
            return dialog;
        }
    }

    public static final class Companion {
        public static ColorDialog newInstance(DiscountItem item, List<?> options, boolean allowNone) {
            ColorDialog dialog = new ColorDialog();
            dialog.title = item.getTitle();
            // A null list is treated as empty, which leaves a dialog with a title and no rows.
            for (Object option : options == null ? new ArrayList<>() : options) {
                // String.valueOf turns each element into its text; a null element becomes "null".
                dialog.options.add(String.valueOf(option));
            }
            return dialog;
        }
    }

    private final List<String> options = new ArrayList<>();
    private String title;
    private int checked = -1;
    private OnSelected listener;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes a row index directly; -1 leaves every row unchecked.
     */
    public void setSelectedValue(int index) {
        this.checked = index;
    }

    public void setOnSelected(OnSelected listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(OnSelected listener) {
        setOnSelected(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), checked, (d, which) -> {
                    // Closes before calling back, so the listener runs with the dialog already
                    // going away.
                    d.dismiss();
                    if (listener != null) {
                        listener.onSelected(which, options.get(which));
                    }
                })
                .create();
    }
}
