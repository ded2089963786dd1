/*
 * Wraps the common point-park dialog for KT. It also carries the KT point code and amount handed
 * to the factory, and returns them together with the common dialog's chosen value and items. The
 * factory fills the inherited card, amount and maximum, as well as the two KT fields.
 */
package pointpark;

import java.util.ArrayList;

import dialog.PointParkDialog;
import telecom.Carrier;

/** KT's point park: as the common one, and it keeps the KT point code and amount already chosen. */
public class KtPointParkDialog extends PointParkDialog {
    public interface OnPointParkListener {
        void onPointPark(int amount, ArrayList items, String ktPointCode, int ktPointAmount);
    }

    public static final class Companion {
        public static KtPointParkDialog newInstance(Carrier carrier, Object card, int amount, String ktPointCode,
                int ktPointAmount, int maxAmount) {
            KtPointParkDialog dialog = new KtPointParkDialog();
            dialog.card = card;
            dialog.amount = amount;
            dialog.maxAmount = maxAmount;
            dialog.ktPointCode = ktPointCode;
            dialog.ktPointAmount = ktPointAmount;
            return dialog;
        }
    }

    private String ktPointCode;
    private int ktPointAmount;

    public void setOnPointParkListener(OnPointParkListener listener) {
        // The lambda reads ktPointCode and ktPointAmount when a selection fires, not when the
        // listener is set, so the values reported are those held at that moment.
        setOnSelectedListener((value, items) -> listener.onPointPark(value, items, ktPointCode, ktPointAmount));
    }
}
