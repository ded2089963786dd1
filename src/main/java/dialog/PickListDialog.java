package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** A titled list of rows, the current one checked; a tap closes it and hands the row's position to onPicked. */
public abstract class PickListDialog extends DialogFragment {
    protected String title;
    protected final List<Object> rows = new ArrayList<>();
    protected int checked = -1;

    protected abstract void onPicked(int position);

    /** The text of a row (its toString, or the label of a ProductCode-like enum). */
    protected String label(Object row) {
        return String.valueOf(row);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[rows.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(rows.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    onPicked(which);
                })
                .setNegativeButton("닫기", null)
                .create();
    }
}
