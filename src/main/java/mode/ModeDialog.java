/*
 * Lists saved consultations fetched with CONSULTING_OVERWRITE. Tapping an entry sends
 * CONSULTING_MODIFY with that entry's ds_idx and the held PlanRecord, then shows a toast with the
 * outcome. The record is set only in Companion.newInstance and is not written to the saved state.
 */
package mode;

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
import common.ToastUtils;
import model.ConsultingItem;
import model.PlanRecord;
import selector.SelectorDialog;
import common.RecreatedDialogs;

/** Overwrites a saved consultation (덮어쓰기): picks one of the list (CONSULTING_OVERWRITE) and saves over it. */
public class ModeDialog extends DialogFragment {
    public enum Mode {
        MODE_MOBILE
    }

    public static final class Companion {
        /**
         * mode is not stored or read; only the record is kept.
         */
        public static ModeDialog newInstance(Mode mode, PlanRecord record) {
            ModeDialog dialog = new ModeDialog();
            dialog.record = record;
            return dialog;
        }
    }

    private PlanRecord record;
    private final List<ConsultingItem> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state goes to RecreatedDialogs before the dialog is built.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter starts empty and is filled when the response arrives, so entries appear
        // after the dialog is already open.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        new PlanListParser(requireContext(), true, PlanListParser.RequestType.CONSULTING_OVERWRITE) {
            @Override
            public void onResult(int code, DetailState state) {
                // A result other than "Y" loops over an empty list, so the list stays empty.
                for (Object row : "Y".equals(state.getResult()) ? state.getList() : new ArrayList<>()) {
                    // rows and the adapter grow in the same order, so a tapped position indexes
                    // rows directly: the third entry is rows.get(2).
                    rows.add((ConsultingItem) row);
                    adapter.add(((ConsultingItem) row).getName() + " (" + ((ConsultingItem) row).getRegDate() + ")");
                }
            }
        }.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("덮어쓰기")
                .setAdapter(adapter, (d, which) -> overwrite(requireContext().getApplicationContext(), rows.get(which)))
                .setNegativeButton("닫기", null)
                .create();
    }

    private void overwrite(Context context, ConsultingItem item) {
        PlanListParser loader = new PlanListParser(context, true, PlanListParser.RequestType.CONSULTING_MODIFY) {
            @Override
            public void onResult(int code, DetailState state) {
                ToastUtils.show(context, "Y".equals(state.getResult()) ? "저장되었습니다." : state.getMessage());
            }
        };
        loader.addParam("ds_idx", item.getIdx());
        // The entry's name and the record are added to the same request before it runs.
        SelectorDialog.putRecord(loader, item.getName(), record);
        loader.execute(false, false);
    }
}
