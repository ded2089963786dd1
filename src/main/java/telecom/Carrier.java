package telecom;

/**
 * The carriers the shop sells for. SKT, KT and LG are the three major network carriers; the
 * others are wired (SKB, Skylife) or budget carriers that combine with a major partner.
 */
public enum Carrier {
    SKT, KT, LG, SKB, Hello, UMobi, MMobile, Skylife, Telink;

    public static boolean isMajor(Carrier carrier) {
        return carrier == SKT || carrier == KT || carrier == LG;
    }

    /** A carrier that cannot form a combination on its own, so a partner carrier must be chosen. */
    public static boolean isSingleCarrier(Carrier carrier) {
        return carrier != null && !isMajor(carrier);
    }

    /** The server's tk_idx of a carrier, "" for none. */
    public static String getTkIdx(Carrier carrier) {
        return getTkIdx(carrier, null);
    }

    /** The server's tk_idx of a carrier pair: "1" for SKT alone, "4_1" for SKB with SKT. */
    public static String getTkIdx(Carrier carrier, Carrier sub) {
        if (carrier == null) {
            return "";
        }
        return sub == null ? String.valueOf(carrier.ordinal() + 1) : (carrier.ordinal() + 1) + "_" + (sub.ordinal() + 1);
    }

    /** The carrier with this name (case-insensitive), or null. */
    public static Carrier find(String name) {
        if (name != null) {
            for (Carrier carrier : values()) {
                if (carrier.name().equalsIgnoreCase(name.trim())) {
                    return carrier;
                }
            }
        }
        return null;
    }

    /** "SKB_SKT" or "SKB,SKT" gives {SKB, SKT}; "KT" gives {KT, null}. */
    public static Carrier[] parsePair(String text) {
        Carrier[] pair = new Carrier[2];
        if (text != null) {
            String[] parts = text.split("[_,/]");
            for (int i = 0; i < parts.length && i < 2; i++) {
                pair[i] = find(parts[i]);
            }
        }
        return pair;
    }
}
