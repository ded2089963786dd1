package model;

/** The network band of a mobile rate plan. */
public enum AddonKind {
    PHONE3G, PHONE4G, PHONE5G, UNKNOWN_4G, UNKNOWN_5G, NULL;

    /** A phone plan of a known band (3G, LTE or 5G). */
    public static boolean isPhoneType(AddonKind kind) {
        return kind == PHONE3G || kind == PHONE4G || kind == PHONE5G;
    }

    /** A plan whose band the server left open. */
    public static boolean isUnknownType(AddonKind kind) {
        return kind == UNKNOWN_4G || kind == UNKNOWN_5G;
    }

    /** The band's code in requests. */
    public String getCode() {
        return name();
    }
}
