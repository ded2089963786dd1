package subsidy;

import telecom.Carrier;

/** The subsidy filter the device list opens with. */
public class SubsidyFilter {
    public static final String ALL = "전체";

    /**
     * The saved filter for a major carrier; a budget carrier (one with a partner network) pays no
     * carrier subsidy, so its list is never filtered by one.
     */
    public static String resolve(String saved, Carrier carrier, Carrier subCarrier) {
        if (saved == null || saved.isEmpty() || Carrier.hasSubTelecom(carrier)) {
            return ALL;
        }
        return saved;
    }
}
