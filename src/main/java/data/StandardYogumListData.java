package data;

import telecom.Carrier;

/** One carrier row of the member's saved standard plans: the carrier pair and its LTE and 5G plan (index and name). */
public class StandardYogumListData {
    private final Carrier carrier;
    private final Carrier subCarrier;
    private final String tag4G;
    private final String label4G;
    private final String tag5G;
    private final String label5G;

    public StandardYogumListData(Carrier carrier, Carrier subCarrier, String tag4G, String label4G, String tag5G, String label5G) {
        this.carrier = carrier;
        this.subCarrier = subCarrier;
        this.tag4G = tag4G;
        this.label4G = label4G;
        this.tag5G = tag5G;
        this.label5G = label5G;
    }

    public Carrier carrier() {
        return carrier;
    }

    public Carrier subCarrier() {
        return subCarrier;
    }

    public String tag4G() {
        return tag4G;
    }

    public String label4G() {
        return label4G;
    }

    public String tag5G() {
        return tag5G;
    }

    public String label5G() {
        return label5G;
    }
}
