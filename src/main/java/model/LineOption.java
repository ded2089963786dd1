package model;

import java.io.Serializable;

import telecom.Carrier;

/** One mobile line (or member) of a combination: its carrier and the customer's name for it. */
public class LineOption implements Serializable {
    private Carrier carrier;
    private String name = "";

    public LineOption() {
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
