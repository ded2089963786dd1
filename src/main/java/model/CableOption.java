package model;

import java.io.Serializable;

import telecom.Carrier;

/** One wired product option (an internet speed, a TV package, a terminal...) as the server describes it. */
public class CableOption implements Serializable {
    private String name = "";
    private String optionCode = "";
    private CableParams type;
    private String priceCode = "";
    private String promotionIdx = "";
    private String detailId = "";
    private String serviceCode = "";
    private int price;
    private boolean checked;
    private int value;
    private Carrier telecom;

    public CableOption() {
    }

    public CableOption(CableParams type, String optionCode, String name, int price, String promotionIdx) {
        this.type = type;
        this.optionCode = optionCode;
        this.name = name;
        this.price = price;
        this.promotionIdx = promotionIdx;
    }

    public CableOption(CableOption other) {
        this(other.type, other.optionCode, other.name, other.price, other.promotionIdx);
        this.priceCode = other.priceCode;
        this.detailId = other.detailId;
        this.serviceCode = other.serviceCode;
        this.checked = other.checked;
        this.value = other.value;
        this.telecom = other.telecom;
    }

    public String getName() {
        return name;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public CableParams getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    /** The server's id of the product (cd_idx). */
    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getPromotionIdx() {
        return promotionIdx;
    }

    /** The service (code) of the product's promotion, once loaded; its count is the value. */
    public String getServiceCode() {
        return serviceCode;
    }

    public void setService(String serviceCode, int count) {
        this.serviceCode = serviceCode;
        this.value = count;
    }

    public boolean isChecked() {
        return checked;
    }

    /** The second flag asks for a refresh of the views; the model holds only the check. */
    public void setChecked(boolean checked, boolean refresh) {
        this.checked = checked;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** The carrier whose product this is (the tk_idx it was loaded for); null when unknown. */
    public Carrier getTelecom() {
        return telecom;
    }

    public void setTelecom(Carrier telecom) {
        this.telecom = telecom;
    }
}
