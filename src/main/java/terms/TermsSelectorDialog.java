/*
 * Lets the user pick one of the memo phrases stored for a device, or type a new one, and passes
 * the choice to the listener as a one-element array. Factory.create sets the preference key for
 * each device. The phrases are kept as one newline-joined string in the "memoTerms" preferences
 * file.
 */
package terms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.util.DialogResultListener;
import common.RecreatedDialogs;

/**
 * Memo phrases of this device: a saved phrase or a newly typed one (which is saved for next time)
 * goes to the listener as values[0].
 */
public class TermsSelectorDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();

    public static class Factory {
        public TermsSelectorDialog create(String deviceId) {
            TermsSelectorDialog dialog = new TermsSelectorDialog();
            // Each device gets its own list: for example, deviceId "A1" gives the key
            // "memoTerms_A1". A dialog built without the factory keeps the bare "memoTerms_" key.
            dialog.key = "memoTerms_" + deviceId;
            return dialog;
        }
    }

    private String key = "memoTerms_";
    private DialogResultListener listener;

    public void setOnSelectListener(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences prefs = requireContext().getSharedPreferences("memoTerms", 0);
        String saved = prefs.getString(key, "");
        // An empty stored string would split into one blank item, so it is turned into no items at
        // all.
        String[] terms = saved.isEmpty() ? new String[0] : saved.split("\n");
        EditText input = new EditText(requireContext());
        input.setHint("새 문구");
        return new AlertDialog.Builder(requireContext())
                .setTitle("메모 문구")
                .setItems(terms, (d, which) -> select(terms[which]))
                .setView(input)
                .setPositiveButton("추가", (d, w) -> {
                    // Blank or whitespace-only input does nothing beyond closing the dialog, so no
                    // result is sent.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        // The new phrase is appended to the string read when the dialog was built.
                        // For example, "a\nb" plus "c" gives "a\nb\nc". A phrase typed again is
                        // stored a second time.
                        prefs.edit().putString(key, saved.isEmpty() ? text : saved + "\n" + text).apply();
                        select(text);
                    }
                })
                .setNegativeButton("취소", null)
                .create();
    }

    private void select(String text) {
        // With no listener set, the selection is dropped.
        if (listener != null) {
            listener.onResult(this, new String[] {text});
        }
    }
}
