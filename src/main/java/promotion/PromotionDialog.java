package promotion;

import dialog.PickListDialog;
import telecom.Carrier;

/** Whether the carrier's promotion applies; the choice (true: applied) goes to the listener. */
public class PromotionDialog extends PickListDialog {
    public interface Listener {
        void onPromotionSelected(boolean applied);
    }

    public static final class Companion {
        public static PromotionDialog newInstance(Carrier carrier, Carrier subCarrier, boolean phone) {
            PromotionDialog dialog = new PromotionDialog();
            dialog.title = "프로모션";
            dialog.rows.add("미적용");
            dialog.rows.add("적용");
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
            listener.onPromotionSelected(position == 1);
        }
    }
}
