package format;

import telecom.Carrier;

/**
 * The names of the subsidy on the detail screen: the major carriers' public subsidy (공시지원금),
 * the budget carriers' support (지원금), and their short forms in the comparison buttons.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The support's name for a carrier (its partner does not change it). */
    public static String supportName(Carrier carrier, Carrier sub) {
        return Carrier.isMajor(carrier) ? "공시지원금" : "지원금";
    }

    /** The short name in the "…/선택" comparison buttons. */
    public static String formatCarrierLabel(Carrier carrier, Carrier sub) {
        return Carrier.isMajor(carrier) ? "공시" : "지원";
    }

    /** The support's name for a carrier given by name (the presenter's price condition) and the device's category. */
    public static String formatLabel(String carrierName, String category) {
        return supportName(Carrier.find(carrierName), null);
    }

    public static String formatShortLabel(String carrierName, String category) {
        return formatCarrierLabel(Carrier.find(carrierName), null);
    }

    public static String label(String carrierName, String subsidyType) {
        return formatLabel(carrierName, subsidyType);
    }

    /** An installment programme's name: its title, followed by its grade when it has one. */
    public static String format(String title, Object grade) {
        String text = grade == null ? "" : grade.toString().trim();
        return text.isEmpty() ? title : title + " " + text;
    }
}
