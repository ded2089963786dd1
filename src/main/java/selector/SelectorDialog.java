/*
 * Asks for a title and, on 저장, sends a CONSULTING_SAVE request under it. The Builder fixes the
 * mode: built from a PlanRecord the dialog sends the record's ds parameters, and built from a
 * parameter map it sends those cb parameters. The server's answer is shown as a toast, and an
 * empty title is saved as 제목없음.
 */
package selector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import common.StringUtil;
import common.ToastUtils;
import java.util.Map;

import model.PlanRecord;
import common.RecreatedDialogs;

/** Saves the consultation (CONSULTING_SAVE) under a title the user types: a phone one, or a cable one by its "cb" keys. */
public class SelectorDialog extends DialogFragment {
    private PlanRecord record;
    private Map<String, String> cableParams;

    public static class Builder {
        private final PlanRecord record;
        private Map<String, String> cableParams;

        public Builder(PlanRecord record) {
            this.record = record;
        }

        /**
         * Chains to the record constructor with null, so a cable build has record null and
         * cableParams set, and save picks its mode from cableParams alone.
         */
        public Builder(Map<String, String> cableParams) {
            this((PlanRecord) null);
            this.cableParams = cableParams;
        }

        public SelectorDialog build() {
            SelectorDialog dialog = new SelectorDialog();
            dialog.record = record;
            dialog.cableParams = cableParams;
            return dialog;
        }
    }

    /** The saved row as CONSULTING_VIEW reads it back (ds_data_1..260, images), under the title the user typed. */
    public static void putRecord(BaseLoader loader, String title, PlanRecord record) {
        // The record's parameters are added first and ds_data_1 after them, carrying the typed
        // title.
        for (Map.Entry<String, String> param : record.toParams("ds").entrySet()) {
            loader.addParam(param.getKey(), param.getValue());
        }
        loader.addParam("ds_data_1", title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // record and cableParams come only from the Builder, not from the saved state, so a
        // recreated instance would lack both.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText title = new EditText(requireContext());
        title.setId(android.R.id.edit);
        title.setHint("제목을 입력해주세요");
        // The title is read when 저장 is tapped, and the save gets the application context, which
        // stays valid after the dialog is dismissed.
        return new AlertDialog.Builder(requireContext())
                .setTitle("상담데이터 저장하기")
                .setView(title)
                .setPositiveButton("저장", (d, w) -> save(requireContext().getApplicationContext(),
                        StringUtil.isEmpty(title.getText().toString()) ? "제목없음" : title.getText().toString()))
                .setNegativeButton("취소", null)
                .create();
    }

    private void save(Context context, String title) {
        // The second argument is true in phone mode, when cableParams is null; a result of Y
        // toasts 저장되었습니다, anything else the server's message.
        PlanListParser loader = new PlanListParser(context, cableParams == null, PlanListParser.RequestType.CONSULTING_SAVE) {
            @Override
            public void onResult(int code, DetailState state) {
                ToastUtils.show(context, "Y".equals(state.getResult()) ? "저장되었습니다." : state.getMessage());
            }
        };
        // In cable mode every map entry is copied and cb_data_1 then carries the title.
        if (cableParams == null) {
            putRecord(loader, title, record);
        } else {
            cableParams.forEach(loader::addParam);
            loader.addParam("cb_data_1", title);
        }
        loader.execute(false, false);
    }
}
