package model;

import android.os.Parcel;
import android.os.Parcelable;

import telecom.Carrier;

/** A mobile rate plan (요금제) as it fills a line slot: code, name, prices, band and carrier. */
public class AddonItem extends AddonOption implements Parcelable {
    private int price;
    private int discount;
    private AddonKind kind = AddonKind.NULL;
    private Carrier carrier;
    private boolean checked;
    private int months;
    private boolean shared;
    private String voice = "";
    private String sms = "";
    private String data = "";
    private String info = "";
    private String label = "";
    private String cardCode = "";
    private String cardCompanies = "";
    private String surchargeNotice = "";
    private boolean required;
    private boolean promotion;
    private boolean combined;
    private boolean special;
    private boolean surcharge;
    private boolean keepsBenefit;
    private boolean showsPrice = true;
    private boolean updated;
    private int supportAmount;
    private int extraSupportAmount;
    private PlanInfo planInfo;
    private java.util.ArrayList<Object> addons = new java.util.ArrayList<>();

    public AddonItem() {
    }

    public AddonItem(AddonOption option) {
        super(option.getCode(), option.getName());
    }

    /** A plan known by its code alone, before its details are loaded. */
    public AddonItem(String code) {
        super(code, "");
    }

    /** A copy of another plan, with every value of it. */
    public AddonItem(AddonItem other) {
        super(other.getCode(), other.getName());
        for (java.lang.reflect.Field field : AddonItem.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    field.set(this, field.get(other));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        addons = new java.util.ArrayList<>(other.addons);
    }

    public AddonItem(Carrier carrier, String code, String name, AddonKind kind, int price, int discount) {
        super(code, name);
        this.carrier = carrier;
        this.kind = kind;
        this.price = price;
        this.discount = discount;
    }

    /** A saved consultation keeps a line's plan by its code, which the cable view reads back as the detail. */
    public void setDetail(String detail) {
        this.code = detail;
    }

    public String getDetail() {
        return code;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setKind(AddonKind kind) {
        this.kind = kind;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    /** The monthly list price. */
    public int listPrice() {
        return price;
    }

    /** The plan's own monthly discount. */
    public int discountAmount() {
        return discount;
    }

    public AddonKind kind() {
        return kind;
    }

    /**
     * Whether this plan may join a combination of the given carrier and product: a plan of
     * another carrier may not (SK Broadband combines with SKT plans), and the "알뜰한 결합" takes
     * no SKT plan.
     */
    public boolean isCompatible(Carrier bundleCarrier, String productName) {
        if (carrier == null || bundleCarrier == null) {
            return true;
        }
        if (productName != null && productName.contains("알뜰한") && carrier == Carrier.SKT) {
            return false;
        }
        return carrier == bundleCarrier || (bundleCarrier == Carrier.SKB && carrier == Carrier.SKT);
    }

    /** The plan card's texts: voice, SMS and data allowances, and the HTML info. */
    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /** The line's label in the carrier picker; an empty label can't be chosen. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // ---- the plan as the mobile detail screen reads it ----

    /** The plan's id in requests: its code. */
    public String getId() {
        return getCode();
    }

    public String getTitle() {
        return getName();
    }

    /** The plan's code, with its carrier's prefix when asked for (as {@link #getPlanCode}). */
    public String getCode(boolean withCarrier) {
        return getPlanCode(withCarrier);
    }

    public String getPlanCode(boolean withCarrier) {
        return withCarrier && carrier != null ? carrier.getCode() + "_" + getCode() : getCode();
    }

    public int getPrice() {
        return price;
    }

    /** The monthly fee, less the plan's own discount when asked. */
    public int getPrice(boolean lessDiscount) {
        return lessDiscount ? price - discount : price;
    }

    public int getBasePrice() {
        return price;
    }

    public int getBaseDiscount() {
        return discount;
    }

    public int getFixedDiscount() {
        return discount;
    }

    public int getMinPrice() {
        return Math.max(0, price - discount);
    }

    /** The plan's discount with the selective contract's 25% of the fee without VAT (rounded down), VAT added when asked. */
    public int getDiscount(boolean withVat, ContractType type) {
        if (type != ContractType.CHOICE) {
            return discount;
        }
        int choice = (price - discount) * 10 / 11 * DetailModel.CHOICE_DISCOUNT_PERCENT / 100;
        return discount + (withVat ? choice + choice / 10 : choice);
    }

    /** The discount over a contract of some months: the 25% only with a contract (months above 0). */
    public int getDiscount(boolean withVat, int contractMonths) {
        return getDiscount(withVat, contractMonths > 0 ? ContractType.CHOICE : ContractType.GONGSI);
    }

    /** The discount as a contract type names it ("CHOICE" or "GONGSI"). */
    public int getDiscount(boolean withVat, String contractType) {
        return getDiscount(withVat, "CHOICE".equals(contractType) ? ContractType.CHOICE : ContractType.GONGSI);
    }

    public int getDiscountedPrice(boolean withVat, int contractMonths) {
        return Math.max(0, price - getDiscount(withVat, contractMonths));
    }

    public AddonKind getKind() {
        return kind;
    }

    public AddonKind getNetworkType() {
        return kind;
    }

    public boolean supports(Carrier bundleCarrier, String productName) {
        return isCompatible(bundleCarrier, productName);
    }

    public boolean allowsBundle(Carrier bundleCarrier, String productName) {
        return isCompatible(bundleCarrier, productName);
    }

    public boolean isCombinable(Carrier bundleCarrier, String productName) {
        return isCompatible(bundleCarrier, productName);
    }

    /** Whether a line paying this monthly fee may take the plan: its fee must not be below the plan's net fee. */
    public boolean isApplicable(int monthlyFee) {
        return monthlyFee >= getMinPrice();
    }

    public int getServiceMonths() {
        return months;
    }

    public PlanInfo getPlanInfo() {
        return planInfo != null ? planInfo : new PlanInfo(getCode(), getName(), price);
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /** The card companies whose discount the plan takes, comma separated. */
    public String getCardCompanies() {
        return cardCompanies;
    }

    public void setCardCompanies(String cardCompanies) {
        this.cardCompanies = cardCompanies;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public boolean isCombined() {
        return combined;
    }

    public void setCombined(boolean combined) {
        this.combined = combined;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public boolean hasSurcharge() {
        return surcharge;
    }

    public String getSurchargeNotice() {
        return surchargeNotice;
    }

    public void setSurcharge(boolean surcharge, String notice) {
        this.surcharge = surcharge;
        surchargeNotice = notice;
    }

    public boolean keepsBenefit() {
        return keepsBenefit;
    }

    public void setKeepsBenefit(boolean keepsBenefit) {
        this.keepsBenefit = keepsBenefit;
    }

    public boolean showsPrice() {
        return showsPrice;
    }

    public void setShowsPrice(boolean showsPrice) {
        this.showsPrice = showsPrice;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setSupportAmount(int amount) {
        supportAmount = amount;
    }

    public void setExtraSupportAmount(int amount) {
        extraSupportAmount = amount;
    }

    /** The support this plan brings: the subsidy and the extra support set for it. */
    public int getAmount() {
        return supportAmount + extraSupportAmount;
    }

    public void setAddons(java.util.ArrayList addons) {
        this.addons = new java.util.ArrayList<Object>(addons);
    }

    public java.util.ArrayList<Object> getAddons() {
        return addons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<AddonItem> CREATOR = new Creator<AddonItem>() {
        @Override
        public AddonItem createFromParcel(Parcel in) {
            return (AddonItem) in.readSerializable();
        }

        @Override
        public AddonItem[] newArray(int size) {
            return new AddonItem[size];
        }
    };
}
