/*
 * Assembles a discount-card picker through a builder. Each setter writes straight into one dialog
 * made with the builder, except the options, which are held until build. build then sets the title
 * and rows from the carrier and card type, and asks the server for that type's cards for the
 * carrier pair.
 */
package card;

import java.util.List;

import dialog.ChoiceDialog;
import telecom.Carrier;

/** A discount card of the kind given (light or after): the card of the model's info, applied or not. */
public class CardDiscountDialog extends CardPickDialog {
    public static class Params {
        public static class Builder {
            /**
             * Created once per Builder, so calling build twice returns the same dialog; each
             * dialog needs a new Builder.
             */
            private final CardDiscountDialog dialog = new CardDiscountDialog();
            private List<?> options;

            public Builder setCardInfo(Object cardInfo) {
                dialog.setCardInfo(cardInfo);
                return this;
            }

            /**
             * Kept aside rather than applied, because setOptions clears the rows and so can only
             * run in build.
             */
            public Builder setOptions(List<?> options) {
                this.options = options;
                return this;
            }

            public Builder setPlanName(String planName) {
                dialog.setPlanName(planName);
                return this;
            }

            public Builder setMonthlyFee(int monthlyFee) {
                dialog.setMonthlyFee(monthlyFee);
                return this;
            }

            public Builder setHasPromotion(boolean hasPromotion) {
                dialog.setHasPromotion(hasPromotion);
                return this;
            }

            public Builder setAddonCodes(String[] addonCodes) {
                dialog.setAddonCodes(addonCodes);
                return this;
            }

            public Builder setOtherRequirement(Object requirement) {
                return this;
            }

            public Builder setOtherCondition(Object condition) {
                return this;
            }

            public Builder setCardCode(String cardCode) {
                // The dialog has no setter for this field; the private field is reachable because
                // Builder is nested in the class.
                dialog.cardCode = cardCode;
                return this;
            }

            public Builder setPriceDetails(Object serviceOptions, Object releasePrice, Object support, Object discount) {
                return this;
            }

            public Builder setMaxAmount(int maxAmount) {
                dialog.setMaxAmount(maxAmount);
                return this;
            }

            public Builder setResellInstallment(boolean resellInstallment) {
                dialog.setResellInstallment(resellInstallment);
                return this;
            }

            public Builder setFullAmountLabel(String label) {
                dialog.setFullAmountLabel(label);
                return this;
            }

            public Builder setFullAmount(int amount) {
                dialog.setFullAmount(amount);
                return this;
            }

            public Builder setChoiceDialog(ChoiceDialog choiceDialog) {
                dialog.setChoiceDialog(choiceDialog);
                return this;
            }

            /** The carrier's cards of the kind come from the server (CARD_VIEW: dcd_type, tk_idx, as the storage card's list). */
            public CardDiscountDialog build(Carrier carrier, Carrier subCarrier, PrintTag.CardType type) {
                // Only LIGHTCARD is titled 선할인카드; AFTERCARD, STORAGECARD and SERVICECARD all get
                // 청구할인카드. For example, card name SKT with LIGHTCARD gives "SKT 선할인카드", and a null
                // carrier leaves a leading space.
                dialog.setOptions(PrintTag.Companion.cardName(carrier)
                        + (type == PrintTag.CardType.LIGHTCARD ? " 선할인카드" : " 청구할인카드"), options);
                // Runs after setOptions, so the 선택안함 row stays at index 0. The request carries the
                // type's one-letter code (LIGHTCARD is L) and the tk index of the carrier pair,
                // and each row is built through CardPickDialog.card.
                dialog.loadRows("CARD_VIEW", CardPickDialog::card, "dcd_type", type.getCode(), "tk_idx",
                        Carrier.getTkIndex(carrier, subCarrier));
                return dialog;
            }
        }
    }

    private String cardCode;
}
