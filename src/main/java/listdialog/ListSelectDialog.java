/*
 * Shows option rows as a ListView pinned to the bottom of the window, with an optional
 * unselectable note header. A tap reports the row's position among the items, not counting the
 * header, and then dismisses. The Builder copies the rows, note, width share and cancelable flag
 * into a new dialog. The listener and any replacement rows are set on the built instance. The
 * width and position are applied in onStart.
 */
package listdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import model.OptionItem;
import common.RecreatedDialogs;

/** A list of rows at the bottom of the screen; a tap hands the row to the listener and closes the list. */
public class ListSelectDialog extends DialogFragment {
    /**
     * The adapter wraps this list itself rather than a copy, so setItems changes appear after
     * notifyDataSetChanged.
     */
    private final List<OptionItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener listener;
    private ArrayAdapter<OptionItem> adapter;
    private String note;
    /**
     * A value of zero or less means the full screen width.
     */
    private float widthRatio;

    public static class Builder {
        private final List<OptionItem> items;

        public Builder(List<OptionItem> items) {
            this.items = items;
        }

        public Builder(OptionItem[] items) {
            // Arrays.asList wraps the array; build then copies it, so later changes to the array
            // do not reach the dialog.
            this(java.util.Arrays.asList(items));
        }

        private String note;
        /**
         * Defaults to true, so back presses and outside taps close the list unless this is turned
         * off.
         */
        private boolean cancelable = true;
        private float widthRatio;

        /** A note shown above the rows. */
        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The list's width as a share of the screen's (0: the whole width). */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public ListSelectDialog build() {
            ListSelectDialog dialog = new ListSelectDialog();
            // Rows are copied at build time; changes to the builder's list afterwards are not
            // seen.
            dialog.items.addAll(items);
            dialog.note = note;
            dialog.widthRatio = widthRatio;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /** The contact form's name for {@link #setOnItemSelectedListener}. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemSelectedListener(listener);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Before the view exists the adapter is null, and the new rows are read when onCreateView
     * builds the adapter.
     */
    public void setItems(List<OptionItem> items) {
        this.items.clear();
        this.items.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(0xFFFFFFFF);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items);
        if (note != null) {
            TextView noteView = new TextView(requireContext());
            noteView.setText(note);
            noteView.setPadding(32, 24, 32, 24);
            // Added as unselectable so the note is not treated as a row.
            list.addHeaderView(noteView, null, false);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // Subtracts the header count so the first item is 0. With a note, ListView
                // position 1 is reported as 0. The id is passed unchanged.
                listener.onItemClick(parent, view, position - list.getHeaderViewsCount(), id);
            }
            // Dismisses after every row tap, whether or not a listener is set.
            dismiss();
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Width example: a 1080-pixel-wide screen with ratio 0.9 gives 972 pixels; ratio 0
            // gives MATCH_PARENT. Height wraps the content.
            window.setLayout(widthRatio > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * widthRatio)
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
