/*
 * Prices the same device under each ContractType and offers the totals as a tappable list, handing
 * the tapped type to the listener. Each total comes from a new DetailModel built from the given
 * model with only the contract type set, not from the model itself. The model and the listener
 * live only in fields filled by the factory and the setter, not in arguments. onCreate hands
 * itself and the saved state to RecreatedDialogs.closeIfRecreated.
 */
package compare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.StringUtil;
import model.ContractType;
import model.DetailModel;
import common.RecreatedDialogs;

/**
 * GONGSI/CHOICE comparison: the device's monthly total under each contract type, side by side;
 * the chosen type goes to the listener.
 */
public class ContractTypeDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();

    public interface OnSelected {
        void onSelected(ContractType type);
    }

    public static class Factory {
        public ContractTypeDialog create(DetailModel model) {
            ContractTypeDialog dialog = new ContractTypeDialog();
            dialog.model = model;
            return dialog;
        }
    }

    private DetailModel model;
    private OnSelected listener;

    public void setOnSelected(OnSelected listener) {
        this.listener = listener;
    }

    /** The model's monthly total had it the given contract type (the model itself is left as it is). */
    static int monthlyTotal(DetailModel model, ContractType type) {
        // setContractType is called on a new DetailModel built from the model rather than on the
        // model the screen passed in.
        DetailModel copy = new DetailModel(model);
        copy.setContractType(type);
        return copy.getMonthlyTotal(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContractType[] types = ContractType.values();
        String[] rows = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            // Each type other than GONGSI gets the 선택약정 label. The rows follow
            // ContractType.values() order, which lets the click's index select the type directly.
            rows[i] = (types[i] == ContractType.GONGSI ? "공시지원금" : "선택약정") + "  월 "
                    + StringUtil.formatNumber(monthlyTotal(model, types[i])) + "원";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("공시/선택 할인비교")
                .setItems(rows, (d, which) -> {
                    if (listener != null) {
                        listener.onSelected(types[which]);
                    }
                })
                .setNegativeButton("닫기", null)
                .create();
    }
}
