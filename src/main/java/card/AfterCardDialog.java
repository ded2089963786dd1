/*
 * Builds the carrier's after-discount card picker: its title is the carrier's card name followed
 * by " 청구할인카드", and its rows are "선택안함" followed by the given options.
 */
package card;

import java.util.List;

import telecom.Carrier;

/** The after (청구할인) card of the carrier. */
public class AfterCardDialog extends CardPickDialog {
    public static final class Companion {
        public static AfterCardDialog newInstance(Carrier carrier, Carrier subCarrier, List<?> options) {
            AfterCardDialog dialog = new AfterCardDialog();
            dialog.setOptions(PrintTag.Companion.cardName(carrier) + " 청구할인카드", options);
            return dialog;
        }
    }
}
