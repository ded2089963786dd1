package promotion;

import org.json.JSONObject;

import dialog.PickListDialog;
import telecom.Carrier;

/**
 * The carrier's promotions (the promotion list, CAB_PROMOTION_VIEW by tk_idx) below "미적용"; the choice
 * (true: a promotion applied, the picked one) goes to the listener.
 */
public class PromotionDialog extends PickListDialog {
    public interface Listener {
        void onPromotionSelected(boolean applied);
    }

    public static final class Companion {
        public static PromotionDialog newInstance(Carrier carrier, Carrier subCarrier, boolean phone) {
            PromotionDialog dialog = new PromotionDialog();
            dialog.title = "프로모션";
            dialog.rows.add("미적용");
            dialog.loadRows("CAB_PROMOTION_VIEW", row -> row, "tk_idx", Carrier.getTkIdx(carrier, subCarrier));
            return dialog;
        }
    }

    private Listener listener;
    private JSONObject picked;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The promotion picked (its code, name, monthly price and count), null for "미적용". */
    public JSONObject getPicked() {
        return picked;
    }

    @Override
    protected String label(Object row) {
        return row instanceof JSONObject ? ((JSONObject) row).optString("name") : String.valueOf(row);
    }

    @Override
    protected void onPicked(int position) {
        picked = position == 0 ? null : (JSONObject) rows.get(position);
        if (listener != null) {
            listener.onPromotionSelected(picked != null);
        }
    }
}
