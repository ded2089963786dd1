package sheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

import java.util.ArrayList;

import common.StringUtil;

import telecom.Carrier;

/** Opens the list sheet of a consultation's rows. */
public class Navigator {
    public static final Navigator sheet = new Navigator();

    public void open(FragmentManager manager, SheetType type, ArrayList<?> items, Carrier carrier, Carrier subCarrier) {
        ListSheet list = new ListSheet();
        for (Object item : items) {
            // a list row of the server (idx, title, content) shows its title over its text
            list.rows.add(item instanceof JSONObject ? ((JSONObject) item).optString("title") + "\n"
                    + StringUtil.fromHtml(((JSONObject) item).optString("content")).toString().trim() : String.valueOf(item));
        }
        list.show(manager, type.name());
    }

    /** The rows, one under another. */
    public static class ListSheet extends DialogFragment {
        final ArrayList<String> rows = new ArrayList<>();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setItems(rows.toArray(new String[0]), null)
                    .setPositiveButton("확인", null)
                    .create();
        }
    }
}
