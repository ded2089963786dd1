package model;

import java.io.Serializable;

/**
 * The device of a consultation as a phone-model answer or a pending order gives it: its index,
 * name and code, prices, maker, colour, spec, sale type and whether it takes an eSIM.
 */
public class OrderItem implements Serializable {
    private final String modelIdx;
    private final String modelName;
    private final String modelCode;
    private final String subCode;
    private final String image;
    private final int price;
    private final String maker;
    private final int supportPrice;
    private final int capacity;
    private final boolean open;
    private final String color;
    private final String spec;
    private final String saleType;
    private final String category;
    private final boolean used;
    private boolean esim;
    private int colorIndex;
    private boolean usimSelected;

    public OrderItem(String idx, String name, String code, String subCode, String image, int price, String maker,
            int supportPrice, int capacity, Boolean open, String color, String spec, String memo, String category,
            boolean used) {
        modelIdx = idx;
        modelName = name;
        modelCode = code;
        this.subCode = subCode;
        this.image = image;
        this.price = price;
        this.maker = maker;
        this.supportPrice = supportPrice;
        this.capacity = capacity;
        this.open = Boolean.TRUE.equals(open);
        this.color = color;
        this.spec = spec;
        saleType = memo;
        this.category = category;
        this.used = used;
    }

    /** A device from a pending order: its model, plan terms and colour as the order saved them. */
    public OrderItem(String modelCode, String modelName, String planCode, String planName, String supportType,
            String installment, String colorCode, String colorName, Integer monthlyFee, Boolean discounted,
            String carrierCode, String joinType, String storage, String couponCode, String extraCode) {
        this(modelCode, modelName, modelCode, planCode, "", monthlyFee == null ? 0 : monthlyFee, carrierCode, 0,
                0, discounted, colorName, storage, supportType, joinType, false);
    }

    public String getModelIdx() {
        return modelIdx;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public String getMaker() {
        return maker;
    }

    public int getSupportPrice() {
        return supportPrice;
    }

    public int getCapacity() {
        return capacity;
    }

    public boolean isOpen() {
        return open;
    }

    public String getColor() {
        return color;
    }

    public String getSpec() {
        return spec;
    }

    /** How the device is sold ("미구매" when the customer keeps their own device). */
    public String getSaleType() {
        return saleType == null ? "" : saleType;
    }

    public String getCategory() {
        return category;
    }

    public boolean isUsed() {
        return used;
    }

    /** The network the device runs on, read from its category ("5G" or "LTE"). */
    public AddonKind getKind() {
        if (category == null) {
            return AddonKind.NULL;
        }
        return category.contains("5G") ? AddonKind.PHONE5G : category.contains("LTE") ? AddonKind.PHONE4G : AddonKind.NULL;
    }

    public void setEsim(boolean esim) {
        this.esim = esim;
    }

    public boolean isEsim() {
        return esim;
    }

    /** The colour chosen on the spec view. */
    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /** A pending order's USIM choice (usim_yn). */
    public void setUsimSelected(boolean usimSelected) {
        this.usimSelected = usimSelected;
    }

    /** An open-market device may be paid at once (no installment months). */
    public boolean allowsLumpSum() {
        return open;
    }

    /** The device's network type, as the requests send it (MD_type). */
    public AddonKind getType() {
        return getKind();
    }
}
