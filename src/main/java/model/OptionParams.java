package model;

import java.io.Serializable;

/** The service (promotion) of a product row: its code and count, as the server sends them. */
public class OptionParams implements Serializable {
    private String serviceCode = "";
    private String serviceCount = "0";

    public OptionParams() {
    }

    public OptionParams(String serviceCode, String serviceCount) {
        this.serviceCode = serviceCode;
        this.serviceCount = serviceCount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceCount() {
        return serviceCount;
    }
}
