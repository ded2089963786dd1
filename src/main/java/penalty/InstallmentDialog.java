/*
 * Lists the cost of ending the contract after each six months. Factory.create hands the model over
 * in a field, not in the arguments, and onCreate passes the saved state to
 * RecreatedDialogs.closeIfRecreated. penaltyAt computes the amount for one count of elapsed
 * months, and onCreateDialog prints it for 6, 12 and so on, up to but not including the contract
 * length.
 */
package penalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.StringUtil;
import model.ContractType;
import model.DetailModel;
import common.RecreatedDialogs;

/** Expected penalty (예상위약금): what cancelling costs after each six months of the contract. */
public class InstallmentDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();

    public static class Factory {
        public InstallmentDialog create(DetailModel model) {
            InstallmentDialog dialog = new InstallmentDialog();
            dialog.model = model;
            return dialog;
        }
    }

    private DetailModel model;

    /**
     * GONGSI returns the support in proportion to the months left; CHOICE returns the plan
     * discount received so far. 0 once the contract has run out.
     */
    public static int penaltyAt(DetailModel model, int elapsedMonths) {
        int months = model.getContractMonths();
        // A contract length of zero or less, or an elapsed count at or past the end, gives 0.
        if (months <= 0 || elapsedMonths >= months) {
            return 0;
        }
        if (model.getContractType() == ContractType.GONGSI) {
            // The long cast keeps the product from overflowing int before the division. For
            // example, a support of 300000 over 24 months with 6 elapsed gives 300000 * 18 / 24 =
            // 225000.
            return (int) ((long) model.getSupportAmount(true) * (months - elapsedMonths) / months);
        }
        // Every contract type other than GONGSI goes this way, and the result grows without a cap;
        // a 10000 monthly discount after 12 months gives 120000.
        return model.getSelectDiscount(true) * elapsedMonths;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        int months = model.getContractMonths();
        // The loop stops before months, so the end of the contract, where the penalty is 0, is not
        // listed. For 24 months it lists 6, 12 and 18; for 6 months or less it lists nothing and
        // the fallback message shows.
        for (int elapsed = 6; elapsed < months; elapsed += 6) {
            text.append(elapsed).append("개월 사용 후 해지: ")
                    .append(StringUtil.formatNumber(penaltyAt(model, elapsed))).append("원\n");
        }
        // trim removes the newline left after the last line.
        return new AlertDialog.Builder(requireContext())
                .setTitle("예상위약금")
                .setMessage(text.length() == 0 ? "약정이 없습니다." : text.toString().trim())
                .setPositiveButton("확인", null)
                .create();
    }
}
