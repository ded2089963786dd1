/*
 * Builds a dialog in code: a message, a smaller note, then one button per addButton call, in the
 * order added. Button texts and click listeners are kept in two parallel lists that share an
 * index. onCreateDialog pairs them back up. A tap closes the dialog first, then runs that button's
 * listener if one was given.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import common.RecreatedDialogs;

/** A message, a note and a column of buttons; a button runs its listener and closes the dialog. */
public class ChoiceDialog extends DialogFragment {
    public static class Builder {
        /**
         * The builder fills this one instance directly; build() returns it as is.
         */
        private final ChoiceDialog dialog = new ChoiceDialog();

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setNote(String note) {
            dialog.note = note;
            return this;
        }

        /**
         * Adds to both lists together so texts.get(i) and listeners.get(i) always describe the
         * same button.
         */
        public Builder addButton(String text, View.OnClickListener listener) {
            dialog.texts.add(text);
            dialog.listeners.add(listener);
            return this;
        }

        public ChoiceDialog build() {
            return dialog;
        }
    }

    private String message, note;
    private final List<String> texts = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Text and listeners are plain fields, not arguments. RecreatedDialogs gets the restored
        // state to decide about a recreated instance.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels; at density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(requireContext());
        messageView.setText(message);
        column.addView(messageView);
        TextView noteView = new TextView(requireContext());
        noteView.setText(note);
        // 12 sp, so the note reads smaller than the message above it.
        noteView.setTextSize(12);
        column.addView(noteView);
        for (int i = 0; i < texts.size(); i++) {
            Button button = new Button(requireContext());
            button.setText(texts.get(i));
            // Read into a local so each button's lambda keeps its own listener rather than the
            // loop index.
            View.OnClickListener listener = listeners.get(i);
            button.setOnClickListener(v -> {
                dismiss();
                // A button added with a null listener just closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            column.addView(button);
        }
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        dialog.setContentView(column);
        return dialog;
    }
}
