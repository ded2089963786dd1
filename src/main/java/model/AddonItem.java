package model;

import android.os.Parcel;
import android.os.Parcelable;

import telecom.Carrier;

/** A mobile rate plan (요금제) as it fills a line slot: code, name, prices, band and carrier. */
public class AddonItem extends AddonOption implements Parcelable {
    private String detail = "";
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

    public AddonItem() {
    }

    public AddonItem(AddonOption option) {
        super(option.getCode(), option.getName());
    }

    public AddonItem(Carrier carrier, String code, String name, AddonKind kind, int price, int discount) {
        super(code, name);
        this.carrier = carrier;
        this.kind = kind;
        this.price = price;
        this.discount = discount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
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
