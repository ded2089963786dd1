package dialog;

import java.util.List;

import data.CableResult;
import plandialog.PlanListDialog;
import telecom.Carrier;

/**
 * A plan of the carrier's plan list; the picked plan goes to the listener. With no list handed in, the carrier's
 * plans come from the plan list request (YOGUM_LIST by tk_idx), as the plan list dialog's.
 */
public class PlanSelectDialog extends PickListDialog {
    public interface Listener {
        void onPlanSelected(Object plan);
    }

    public static final class Companion {
        public static PlanSelectDialog newInstance(Carrier carrier, Carrier subCarrier, List<?> plans, Object planGroup) {
            PlanSelectDialog dialog = new PlanSelectDialog();
            dialog.title = "요금제";
            if (plans != null) {
                dialog.rows.addAll(plans);
            }
            if (dialog.rows.isEmpty()) {
                dialog.loadRows("YOGUM_LIST", PlanListDialog::toPlan, "tk_idx", Carrier.getTkIdx(carrier, subCarrier));
            }
            dialog.checked = dialog.rows.indexOf(planGroup);
            return dialog;
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(Object row) {
        return row instanceof CableResult ? ((CableResult) row).getLabel() : String.valueOf(row);
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            listener.onPlanSelected(rows.get(position));
        }
    }
}
