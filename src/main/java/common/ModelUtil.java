package common;

/**
 * Checks on a device by its model code or category. Second devices (wearables and tablets) are
 * sold on shorter installments and without the phone-only options.
 */
public class ModelUtil {
    private static final String[] WEARABLE_PREFIXES = {"SM-R"};
    private static final String[] TABLET_PREFIXES = {"SM-T", "SM-X", "SM-P"};
    private static final String[] SPECIAL_CATEGORIES = {"태블릿", "워치", "웨어러블", "키즈"};

    /** A Galaxy Buds model: its code is SM-R1xx to SM-R6xx (SM-R8xx/9xx are watches). */
    public static boolean isBuds(String code) {
        return code != null && (code.toLowerCase().contains("buds") || code.matches("SM-R[1-6]\\d\\d.*"));
    }

    /** A wearable or tablet: its installment is 24 months at most (24, 12, 6 or lump sum). */
    public static boolean isRestrictedModel(String code) {
        return isUnsupported(code) || startsWithAny(code, TABLET_PREFIXES);
    }

    /** A wearable, which the phone-only rows of the detail screen do not apply to. */
    public static boolean isUnsupported(String code) {
        return startsWithAny(code, WEARABLE_PREFIXES);
    }

    /** A device of a second-device category (tablet, watch, wearable, kids phone). */
    public static boolean isSpecialModel(String category) {
        if (category == null) {
            return false;
        }
        for (String special : SPECIAL_CATEGORIES) {
            if (category.contains(special)) {
                return true;
            }
        }
        return false;
    }

    private static boolean startsWithAny(String code, String[] prefixes) {
        if (code == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (code.toUpperCase().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
