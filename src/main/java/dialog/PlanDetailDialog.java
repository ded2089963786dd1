/*
 * Shows a plan in a plain alert: its name as the title, the monthly fee as a formatted number with
 * 원, and the note on a second line when it is not empty.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.StringUtil;
import model.PlanInfo;
import telecom.Carrier;

/** A plan's name, monthly fee and note. */
public class PlanDetailDialog extends DialogFragment {
    public static PlanDetailDialog newInstance(PlanInfo plan, Carrier carrier, Carrier subCarrier) {
        PlanDetailDialog dialog = new PlanDetailDialog();
        dialog.plan = plan;
        return dialog;
    }

    /**
     * Set only by newInstance and not kept in the arguments; null gives the fallback title and an
     * empty message.
     */
    private PlanInfo plan;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(plan == null ? "요금제" : plan.getName())
                .setMessage(plan == null ? "" : "월 " + StringUtil.formatNumber(plan.getPrice()) + "원"
                        + (StringUtil.isEmpty(plan.getNote()) ? "" : "\n" + plan.getNote()))
                .setPositiveButton("확인", null)
                .create();
    }
}
