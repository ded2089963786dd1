/*
 * Holds one discount option as fixed fields and moves it between Android components as a Parcel or
 * through Java serialization. getLabel turns the option into display text.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** One discount option of a rental plan: its name, unit and value. */
public class DeviceInfo implements Parcelable, java.io.Serializable {
    private final ModelType discountType;
    private final String optionName;
    private final int discountValue;

    public DeviceInfo(ModelType discountType, String optionName, int discountValue) {
        this.discountType = discountType;
        this.optionName = optionName;
        this.discountValue = discountValue;
    }

    public ModelType getDiscountType() {
        return discountType;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    /** The option as one line: its name and value, e.g. "가족결합 10%" or "제휴카드 5,000원". */
    public String getLabel() {
        // PERCENT values get a bare percent sign. Every other type is grouped by thousands in the
        // default locale and followed by 원, so 5000 becomes 5,000원.
        String value = discountType == ModelType.PERCENT ? discountValue + "%" : String.format("%,d원", discountValue);
        // A null or empty name leaves only the value, e.g. 10%.
        return optionName == null || optionName.isEmpty() ? value : optionName + " " + value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the constructor's order, and createFromParcel must read them back
        // in that same order. The type travels as its enum name, so discountType must not be null
        // here.
        dest.writeString(discountType.name());
        dest.writeString(optionName);
        dest.writeInt(discountValue);
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads line up with the three
            // writes. valueOf throws on a name that is not a ModelType constant.
            return new DeviceInfo(ModelType.valueOf(in.readString()), in.readString(), in.readInt());
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
