package model;

/** The kind of a wired product row, as the server's product detail names it. */
public enum CableParams {
    NET, WIFI, TV, SETTOP, TELL, NET_TELL, CPG, TELL_WORKSTATION, IOT_FEE, IOT_TER, IOT_PACKAGE, IOT_HUB,
    IOT_HUB_PACKAGE, CCTV, CCTV_TER, CCTV_AFFILIATE;

    /** Rows of the IoT fee group: plain fees and packages. */
    public static boolean isIotFee(CableParams type) {
        return type == IOT_FEE || type == IOT_PACKAGE || type == IOT_HUB_PACKAGE;
    }

    /** Rows of the IoT terminal group: terminals and hubs. */
    public static boolean isIotTerminal(CableParams type) {
        return type == IOT_TER || type == IOT_HUB;
    }

    /** A group whose saved rows each carry their own fee type (see PlanDetail.getGroupedTypes). */
    public static boolean isGroupedType(CableParams type) {
        return type == IOT_FEE;
    }

    /** A group whose saved rows each carry their own terminal type (see PlanDetail.getSubTypes). */
    public static boolean isSubType(CableParams type) {
        return type == IOT_TER;
    }
}
