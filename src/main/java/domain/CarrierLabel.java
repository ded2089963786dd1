package domain;

import telecom.Carrier;

/** The carriers' labels for the eSIM line and the discount row, and the eSIM fee label kinds. */
public final class CarrierLabel {
    public static final Companion Companion = new Companion();

    private CarrierLabel() {
    }

    /** How the USIM and eSIM fees of a line are paid: deferred, or nano paid ahead, or kept. */
    public enum LabelType { DEFFER, PRE_DEFFER, DEFFER_DEFFER, EXISTING_DEFFER }

    /** The SIM kind a notice is written for: a deferred eSIM, or nano with eSIM. */
    public enum SimType { DEFFER, NANO_ESIM }

    public static final class Companion {
        private Companion() {
        }

        /** The eSIM line's label: the carrier's name for its eSIM product. */
        public String labelOf(Carrier carrier) {
            if (carrier == null) {
                return "eSIM";
            }
            switch (carrier) {
                case SKT:
                    return "eSIM(SKT)";
                case KT:
                    return "eSIM(KT)";
                case LG:
                    return "eSIM(LG U+)";
                default:
                    return "eSIM(알뜰폰)";
            }
        }

        /** The discount row's label: the major carriers' device subsidy, or the budget carriers' support. */
        public String labelFor(Carrier carrier) {
            return Carrier.isMajor(carrier) ? "공시지원금" : "지원금";
        }
    }
}
