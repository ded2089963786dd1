package model;

/** The network band of a mobile rate plan. */
public enum AddonKind {
    PHONE3G, PHONE4G, PHONE5G, UNKNOWN_4G, UNKNOWN_5G, NULL
}
