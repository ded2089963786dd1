/*
 * Lets the user pick one option of a discount in a single-choice list. An optional "선택안함" row
 * heads the list, and the item's count picks the checked row. Factory.create builds the rows with
 * rows() and keeps the item. onCreateDialog clamps the item's count into the row range to choose
 * the checked row. A tap closes the sheet and hands the listener the row's position and text.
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
 * The options of one discount, the current one checked; a pick hands its position and text to
 * the listener. With "none" allowed, the first row (position 0) clears the discount.
 */
public class DetailSheet extends DialogFragment {
    public static final Factory factory = new Factory();

    public interface OnSelected {
        void onSelected(int selected, String text);
    }

    public static class Factory {
        public DetailSheet create(DiscountItem item, List<?> options, boolean allowNone) {
            DetailSheet sheet = new DetailSheet();
            sheet.item = item;
            sheet.rows = rows(options, allowNone);
            return sheet;
        }
    }

    /** The rows shown: "선택안함" first when allowed, then each option's text. */
    static List<String> rows(List<?> options, boolean allowNone) {
        // Example: options ["A", "B"] with allowNone give ["선택안함", "A", "B"], so option A sits at
        // position 1. Without allowNone it is ["A", "B"] and A is at 0.
        List<String> rows = new ArrayList<>();
        if (allowNone) {
            rows.add("선택안함");
        }
        // A null options list counts as empty: only "선택안함" with allowNone, otherwise no rows at
        // all.
        for (Object option : options == null ? new ArrayList<>() : options) {
            rows.add(String.valueOf(option));
        }
        return rows;
    }

    private DiscountItem item;
    private List<String> rows = new ArrayList<>();
    private String title;
    private OnSelected listener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSelected(OnSelected listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The count is capped at the last row. A count of 5 with three rows checks row 2. Without
        // an item, or with no rows, the result is -1 and nothing is checked.
        int checked = item == null ? -1 : Math.min(item.getCount(), rows.size() - 1);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(rows.toArray(new String[0]), checked, (d, which) -> {
                    // Closes first, then reports the tapped position. With "선택안함" shown, position
                    // 0 is that row and every option is shifted by one.
                    d.dismiss();
                    if (listener != null) {
                        listener.onSelected(which, rows.get(which));
                    }
                })
                .create();
    }
}
