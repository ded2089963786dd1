package bundle;

/** The kinds of combination product, and the discount names a KT total-amount product falls back to. */
public enum PlanKind {
    TYPE_PRICESUM, TYPE_LGEASY, TYPE_SIMPLE, TYPE_UTOGETHER, TYPE_DUAL, TYPE_FRUGAL, TYPE_GAMUSA_MOBILE;

    private static String currentCode = "";

    /** The kind of a combination product by its name. */
    public static PlanKind fromName(String name) {
        if (name == null) {
            return null;
        }
        if (name.contains("나눔")) {
            return TYPE_UTOGETHER;
        }
        if (name.contains("참 쉬운")) {
            return TYPE_LGEASY;
        }
        if (name.contains("알뜰")) {
            return TYPE_FRUGAL;
        }
        if (name.contains("플랜") || name.contains("케이블")) {
            return TYPE_DUAL;
        }
        if (name.contains("총액") || name.contains("정액") || name.contains("프리미엄") || name.contains("한가족")) {
            return TYPE_PRICESUM;
        }
        return TYPE_SIMPLE;
    }

    /** A kind that combines lines (every kind but the member-store mobile plan). */
    public static boolean isBundleKind(PlanKind kind) {
        return kind != null && kind != TYPE_GAMUSA_MOBILE;
    }

    /** A product name of a kind that combines lines. */
    public static boolean isLineBundle(String name) {
        return isBundleKind(fromName(name));
    }

    /** Remembers the code of the combination being restored. */
    public static void init(String code) {
        currentCode = code == null ? "" : code;
    }

    public static String totalAmountCode() {
        return "총액결합할인";
    }

    public static String flatRateCode() {
        return "정액결합할인";
    }

    /** A single-line product keeps its own name whatever type its lines resolve to. */
    public static boolean isUnsupported(String name) {
        return name != null && name.contains("싱글결합");
    }

    public static String defaultCode() {
        return isUnsupported(currentCode) ? currentCode : "프리미엄 싱글결합";
    }

    /** The kind of a combination by the name the detail screen keeps (its combine name). */
    public static PlanKind from(String name) {
        return fromName(name);
    }

    /** The kind of a combination by the plan code the detail screen's form is opened with (its name). */
    public static PlanKind fromCode(String code) {
        return fromName(code);
    }
}
