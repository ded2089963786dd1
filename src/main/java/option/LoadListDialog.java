/*
 * Lists saved consultations fetched from the server and reopens the hosting activity with the one
 * that is picked. onCreateDialog builds an empty adapter, starts the request and returns the
 * dialog at once. When the result arrives, it fills rows and the adapter in the same order, so a
 * click's position indexes both alike. open starts a new instance of the current activity class
 * with the entry's index and carriers as extras, then finishes the current one.
 */
package option;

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
import model.ConsultingItem;

/**
 * The saved consultations (CONSULTING_LIST); a picked one reopens the screen with it and its carriers ("lIdx",
 * which the screen loads with CONSULTING_VIEW).
 */
public class LoadListDialog extends DialogFragment {
    private final List<ConsultingItem> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Only mode, cable and query go into the arguments; the items parameter is not stored.
     */
    public static LoadListDialog newInstance(int mode, boolean cable, String query, Object items) {
        LoadListDialog dialog = new LoadListDialog();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putBoolean("cable", cable);
        args.putString("query", query);
        dialog.setArguments(args);
        return dialog;
    }

    /** Row label: title, plan and saving date. */
    static String label(ConsultingItem item) {
        return item.getName() + " / " + item.getPlanName() + " (" + item.getRegDate() + ")";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        // The loader's boolean is the inverse of the "cable" argument.
        PlanListParser loader = new PlanListParser(requireContext(), !requireArguments().getBoolean("cable"),
                PlanListParser.RequestType.CONSULTING_LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // Any result other than "Y" only shows the server message, so the list stays
                // empty.
                if (!"Y".equals(state.getResult())) {
                    ToastUtils.show(getAppContext(), state.getMessage());
                    return;
                }
                // rows and adapter must grow in step, because the click handler looks up
                // rows.get(which) by the adapter position.
                for (Object row : state.getList()) {
                    rows.add((ConsultingItem) row);
                    adapter.add(label((ConsultingItem) row));
                }
            }
        };
        loader.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("불러오기")
                .setAdapter(adapter, (d, which) -> open(rows.get(which)))
                .setNegativeButton("닫기", null)
                .create();
    }

    private void open(ConsultingItem item) {
        Activity activity = requireActivity();
        // Starting the same class with the extras and finishing this one replaces the screen
        // rather than stacking a second copy of it.
        activity.startActivity(new Intent(activity, activity.getClass()).putExtra("lIdx", item.getIdx())
                .putExtra("telecom", item.getCarrier()).putExtra("subTelecom", item.getSubCarrier()));
        activity.finish();
    }
}
