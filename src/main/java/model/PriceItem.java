package model;

import java.io.Serializable;

/**
 * One saved price row of a cable consultation: the product code and name, the detail id the
 * server knows it by, and the promotion service (code and count) it was saved with.
 */
public class PriceItem implements Serializable {
    private final String code;
    private final String name;
    private final String detailId;
    private final String priceCode;
    private final String serviceCode;
    private final int serviceCount;
    private final int value;
    private String price;
    private boolean checked;
    private int total;
    private int baseAmount;

    /** Legacy layout: code, name, detail id, price, and the one number used twice. */
    public PriceItem(String code, String name, String detailId, String price, int serviceCount, int value) {
        this(code, name, detailId, price, "", serviceCount, value);
        this.checked = value > 0;
    }

    /** TXT layout: code, name, checked flag, day (price code) and day-from (service code), two numbers. */
    public PriceItem(String code, String name, int checked, String day, String dayNowon, int serviceCount, int value) {
        this(code, name, code, day, dayNowon, serviceCount, value);
        this.checked = checked != 0;
    }

    private PriceItem(String code, String name, String detailId, String price, String serviceCode, int serviceCount,
                      int value) {
        this.code = code;
        this.name = name;
        this.detailId = detailId;
        this.price = price;
        this.priceCode = price;
        this.serviceCode = serviceCode == null ? "" : serviceCode;
        this.serviceCount = serviceCount;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    /** The saved service of this row as the request's option. */
    public OptionParams getOption() {
        return new OptionParams(serviceCode, String.valueOf(serviceCount));
    }

    public boolean isChecked() {
        return checked;
    }

    public int value() {
        return value;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setBaseAmount(int baseAmount) {
        this.baseAmount = baseAmount;
    }
}
