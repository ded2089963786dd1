package telecom;

import app.core.monkeysphone.R;

/**
 * The carriers the shop sells for. SKT, KT and LG are the three major network carriers; the
 * others are wired (SKB, Skylife) or budget carriers that combine with a major partner.
 */
public enum Carrier {
    SKT, KT, LG, SKB, Hello, UMobi, MMobile, Skylife, Telink;

    public static boolean isMajor(Carrier carrier) {
        return carrier == SKT || carrier == KT || carrier == LG;
    }

    /** A carrier whose orders the common forms cover. */
    public static boolean isSupported(Carrier carrier) {
        return isMajor(carrier);
    }

    /** A major carrier, chosen among others from a row of logo tiles. */
    public static boolean isListSelectable(Carrier carrier) {
        return isMajor(carrier);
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

    /** The carrier's logo. */
    public int getLogoResId() {
        switch (this) {
            case SKT: return R.drawable.logo_carrier_skt;
            case KT: return R.drawable.logo_carrier_kt;
            case LG: return R.drawable.logo_carrier_lg;
            case SKB: return R.drawable.logo_carrier_skb;
            case Hello: return R.drawable.logo_carrier_hello;
            case UMobi: return R.drawable.logo_carrier_umobi;
            case MMobile: return R.drawable.logo_carrier_mmobile;
            case Skylife: return R.drawable.logo_carrier_skylife;
            default: return R.drawable.logo_carrier_telink;
        }
    }

    /** The small mark of this carrier as the network partner of a budget carrier's row. */
    public int badgeRes() {
        return getLogoResId();
    }

    /** Budget carriers (MVNO) sell LTE plans only. */
    public static boolean supports5G(Carrier carrier) {
        return isMajor(carrier);
    }

    /** The major carriers take a 12-month contract with 12 more months booked ahead ("12+12개월"). */
    public static boolean supportsExtraPrepay(Carrier carrier) {
        return isMajor(carrier);
    }

    /** The carrier of a tk_idx as {@link #getTkIdx(Carrier, Carrier)} writes it: "8" or "5_2" (carrier, partner). */
    public static Carrier[] fromTkIdx(String tkIdx) {
        Carrier[] pair = new Carrier[2];
        String[] parts = tkIdx == null ? new String[0] : tkIdx.split("_");
        for (int i = 0; i < parts.length && i < 2; i++) {
            try {
                pair[i] = values()[Integer.parseInt(parts[i].trim()) - 1];
            } catch (RuntimeException e) {
                pair[i] = null;
            }
        }
        return pair;
    }

    /** The carrier's code in keys and request values ("SKT", "LG"...). */
    public String getCode() {
        return name();
    }

    /** A budget carrier, which runs on a major carrier's network that the consultation names too. */
    public static boolean hasSubTelecom(Carrier carrier) {
        return isSingleCarrier(carrier);
    }

    /** The carrier whose network and lists the consultation uses: the partner of a budget carrier. */
    public static Carrier resolve(Carrier carrier, Carrier sub) {
        return hasSubTelecom(carrier) && sub != null ? sub : carrier;
    }

    /** The one-carrier key of stored settings and lists. */
    public static String keyOf(Carrier carrier) {
        return carrier == null ? "" : carrier.getCode();
    }

    public static String toKey(Carrier carrier) {
        return keyOf(carrier);
    }

    public static String getKey(Carrier carrier) {
        return keyOf(carrier);
    }

    /** The pair key of a carrier and its partner: "Hello_KT", or "SKT" alone. */
    public static String combine(Carrier carrier, Carrier sub) {
        return sub == null || !hasSubTelecom(carrier) ? keyOf(carrier) : keyOf(carrier) + "_" + keyOf(sub);
    }

    public static String keyOf(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String getIndex(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String getTelecomIndex(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String getTelecomIdx(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String toCode(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String toIndex(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    public static String getTkIndex(Carrier carrier, Carrier sub) {
        return getTkIdx(carrier, sub);
    }

    /** Whether the carrier sells wired combinations (the cable hand-over applies to it). */
    public static boolean isCarrierEnabled(Carrier carrier) {
        return isMajor(carrier);
    }

    /** Whether the carrier offers the light/after payment cards and the other extended options. */
    public static boolean supportsExtendedOptions(Carrier carrier) {
        return isMajor(carrier);
    }

    /**
     * The carrier's contract page (전자청약, 할부/위약금 조회): its address on the shop's server, which
     * {@link web.ContractPageLauncher} completes with the server's address (the base-URL setting).
     */
    public static String getContractUrl(Carrier carrier) {
        return "/contract/" + keyOf(carrier);
    }

    /** Opens the carrier picker on the activity; the listener hears the pick. */
    public static void showPicker(android.app.Activity activity, Carrier current, picker.CarrierPickerDialog.OnCarrierSelectedListener listener, boolean subCarrierEnabled) {
        picker.CarrierPickerDialog dialog = new picker.CarrierPickerDialog.Companion.Builder().setSubCarrierEnabled(subCarrierEnabled).build();
        dialog.setOnCarrierSelectedListener((picked, main, sub) -> {
            listener.onSelected(picked, main, sub);
            if (picked != null) {
                picked.dismiss();
            }
        });
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), picker.CarrierPickerDialog.class.getName());
    }
}
