package dialog;

import java.util.List;

import telecom.Carrier;

/** A plan of the carrier's plan list; the picked plan goes to the listener. */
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
            dialog.checked = dialog.rows.indexOf(planGroup);
            return dialog;
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            listener.onPlanSelected(rows.get(position));
        }
    }
}
