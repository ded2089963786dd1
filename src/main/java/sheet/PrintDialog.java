/*
 * Lists the saved favourites and overwrites the tapped one with the order handed to newInstance.
 * The list is fetched when the dialog is built and fills in as the answer arrives. The tap passes
 * the matching record to overwrite, which renames the order to that favourite's name, saves it
 * under the favourite's idx and toasts the outcome.
 */
package sheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import common.FavoriteApi;
import common.ToastUtils;
import model.OrderRequest;
import model.PlanRecord;
import common.RecreatedDialogs;

/** Overwrites a favourite (덮어쓰기): picks one of the favourites (PRESET_LIST) and saves the order over it. */
public class PrintDialog extends DialogFragment {
    public enum Mode {
        MODE_MOBILE
    }

    public static final class Companion {
        public static PrintDialog newInstance(Mode mode, OrderRequest order) {
            PrintDialog dialog = new PrintDialog();
            dialog.order = order;
            return dialog;
        }
    }

    private OrderRequest order;
    /**
     * Filled alongside the adapter in the same order, so the tapped position picks the matching
     * record.
     */
    private final List<PlanRecord> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state passed on is non-null only when the fragment is being recreated by the
        // system.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        new PlanListParser(requireContext(), true, PlanListParser.RequestType.PRESET_LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // A failed answer loops over an empty list, so the dialog stays empty and no
                // message shows.
                for (Object row : "Y".equals(state.getResult()) ? state.getList() : new ArrayList<>()) {
                    rows.add((PlanRecord) row);
                    adapter.add(((PlanRecord) row).getName());
                }
            }
        }.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("덮어쓰기")
                .setAdapter(adapter, (d, which) -> overwrite(requireContext().getApplicationContext(), rows.get(which)))
                .setNegativeButton("닫기", null)
                .create();
    }

    /** Saves the order over the favourite, under the favourite's own title (no order, nothing to save). */
    private void overwrite(Context context, PlanRecord row) {
        if (order == null) {
            return;
        }
        order.setTitle(row.getName());
        // The favourite's idx tells the save which entry to replace; a result of "Y" toasts
        // success, and anything else shows the server's message.
        FavoriteApi.save(context, true, false, order, row.getIdx(), "", "", (code, state) ->
                ToastUtils.show(context, "Y".equals(state.getResult()) ? "저장되었습니다." : state.getMessage()));
    }
}
