/*
 * Builds the carrier's light-discount card picker: its title is the carrier's card name followed
 * by " 선할인카드", and its rows are "선택안함" followed by the given options.
 */
package card;

import java.util.List;

import telecom.Carrier;

/** The light (선할인) card of the carrier. */
public class LightCardDialog extends CardPickDialog {
    public static final class Companion {
        public static LightCardDialog newInstance(Carrier carrier, Carrier subCarrier, List<?> options, PrintTag.CardType type) {
            LightCardDialog dialog = new LightCardDialog();
            dialog.setOptions(PrintTag.Companion.cardName(carrier) + " 선할인카드", options);
            return dialog;
        }
    }
}
