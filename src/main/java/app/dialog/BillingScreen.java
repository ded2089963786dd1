/*
 * Shows a bottom-anchored menu built from three parallel arrays that the Builder writes into one
 * instance: icons[i], labels[i] and listeners[i] make row i. The labels array sets the row count.
 * A shorter icons or listeners array leaves the later rows without an icon or an action. Tapping a
 * row dismisses the menu first and then runs that row's listener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.monkeysphone.HiltDialogFragment;
import app.core.monkeysphone.S_2;
import badge.BillingData;
import common.RecreatedDialogs;

/** A menu of rows (icon and label) at the bottom of the screen; a tap runs that row's listener and closes it. */
public class BillingScreen extends HiltDialogFragment {
    /**
     * These are set only by the Builder and are not saved in arguments, so an instance restored by
     * the system has them null and, with labels null, shows no rows.
     */
    private int[] icons;
    private String[] labels;
    private View.OnClickListener[] listeners;
    /** The app-wide notice/badge store, set by the fragment component (DataBinder). */
    BillingData billingData;

    /**
     * Each Builder creates its one screen up front, so every call to build returns that same
     * instance.
     */
    public static class Builder {
        private final BillingScreen screen = new BillingScreen();

        public Builder(int[] icons, String[] labels, View.OnClickListener[] listeners) {
            screen.icons = icons;
            screen.labels = labels;
            screen.listeners = listeners;
        }

        public BillingScreen build() {
            return screen;
        }
    }

    @Override
    protected void inject(S_2 component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        // This is 16 dp in pixels; for example, density 2.0 gives 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; labels != null && i < labels.length; i++) {
            TextView row = new TextView(requireContext());
            row.setText(labels[i]);
            row.setTextColor(0xFF222222);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            // Resource 0 means no drawable, which is used when icons is null or shorter than
            // labels.
            row.setCompoundDrawablesWithIntrinsicBounds(icons != null && i < icons.length ? icons[i] : 0, 0, 0, 0);
            final int index = i;
            row.setOnClickListener(v -> {
                // The menu is dismissed before the listener runs, so a listener that opens another
                // dialog does so after this one is gone.
                dismiss();
                if (listeners != null && index < listeners.length && listeners[index] != null) {
                    listeners[index].onClick(v);
                }
            });
            list.addView(row);
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // This runs in onStart, when the dialog's window exists, to pin the window to the
            // bottom at full width and content height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
