/*
 * Shows the detail model's plan name as the title and its monthly fee, formatted with 원, as the
 * message.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.StringUtil;
import model.DetailModel;

/** The second line's plan (부회선 요금제): its name and monthly fee. */
public class SubPlanDetailDialog extends DialogFragment {
    public static final class Companion {
        public static SubPlanDetailDialog newInstance(DetailModel model) {
            SubPlanDetailDialog dialog = new SubPlanDetailDialog();
            dialog.model = model;
            return dialog;
        }
    }

    /**
     * Set only through the Companion and not kept in the arguments; null gives the fallback title
     * and an empty message.
     */
    private DetailModel model;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(model == null ? "요금제" : model.getPlanName())
                .setMessage(model == null ? "" : "월 " + StringUtil.formatNumber(model.getMonthlyFee()) + "원")
                .setPositiveButton("확인", null)
                .create();
    }
}
