/*
 * Lists the saved favourites in a dialog and, on a tap, restarts the current screen on the chosen
 * one. The dialog is built and returned at once with an empty adapter. The favourites request
 * fills the adapter and the parallel rows list when its answer arrives, and a tap looks up the
 * record at the tapped index in rows.
 */
package sheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import common.ToastUtils;
import model.PlanRecord;

/** The favourites (PRESET_LIST); a picked one reopens the screen with it ("presetIdx", PRESET_VIEW). */
public class FavoriteListDialog extends DialogFragment {
    /**
     * Kept in the same order as the adapter's names, so a tapped position indexes straight into
     * it.
     */
    private final List<PlanRecord> rows = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        new PlanListParser(requireContext(), true, PlanListParser.RequestType.PRESET_LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // A failed answer shows the server's message and leaves the list empty.
                if (!"Y".equals(state.getResult())) {
                    ToastUtils.show(getAppContext(), state.getMessage());
                    return;
                }
                for (Object row : state.getList()) {
                    rows.add((PlanRecord) row);
                    adapter.add(((PlanRecord) row).getName());
                }
            }
        }.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("즐겨찾기 리스트")
                .setAdapter(adapter, (d, which) -> open(rows.get(which)))
                .setNegativeButton("닫기", null)
                .create();
    }

    private void open(PlanRecord record) {
        Activity activity = requireActivity();
        // A new instance of the same activity class gets the favourite's idx, and the current one
        // finishes so the old screen does not stay behind it.
        activity.startActivity(new Intent(activity, activity.getClass()).putExtra("presetIdx", record.getIdx())
                // the list row names no single carrier: the screen starts on this one's until the favourite's comes back
                .putExtra("telecom", activity.getIntent().getSerializableExtra("telecom")));
        activity.finish();
    }
}
