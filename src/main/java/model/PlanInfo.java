/*
 * Holds a billing period together with the plan, service or fee it belongs to. It moves between
 * screens by Java serialisation or as a Parcel. The day fields use -1 for no day range, and
 * setDayCount(-1) clears the range along with the count. writeToParcel and CREATOR write and read
 * the fields in one fixed order, so the two must change together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The billing period of a plan, service or fee row: the months after opening it starts in
 * (month count) and the day range within that month (-1 when it has none), with the plan's name,
 * code and price and the date from which it may be changed.
 */
public class PlanInfo implements java.io.Serializable, Parcelable {
    private int monthCount;
    /**
     * -1 means the row counts in months only; getLabel checks the days first.
     */
    private int dayCount = -1;
    private int startDay = -1;
    private int endDay = -1;
    private String name = "";
    private String code = "";
    private int price;
    private String changeDate = "";
    private String note = "";
    private String date = "";

    public PlanInfo() {
    }

    /**
     * Copies every field one by one, so later setters on either object leave the other unchanged.
     */
    public PlanInfo(PlanInfo other) {
        monthCount = other.monthCount;
        dayCount = other.dayCount;
        startDay = other.startDay;
        endDay = other.endDay;
        name = other.name;
        code = other.code;
        price = other.price;
        changeDate = other.changeDate;
        note = other.note;
        date = other.date;
    }

    public PlanInfo(String code, String name, int price) {
        this.code = code;
        this.name = name;
        this.price = price;
    }

    public void setMonthCount(int months) {
        monthCount = months;
    }

    /** The day count; -1 clears the day range. */
    public void setDayCount(int days) {
        dayCount = days;
        // Any other value, 0 included, leaves the start and end days as they were.
        if (days == -1) {
            startDay = -1;
            endDay = -1;
        }
    }

    public void setDayRange(int startDay, int endDay) {
        // Sets only the range and leaves the day count as it is.
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public int getMonths() {
        return monthCount;
    }

    public int getDays() {
        return dayCount;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    /** "N개월" or "N일", or "" for a one-off row. */
    public String getLabel() {
        // Days 15 with months 2 give "15일"; days -1 with months 3 give "3개월"; days 0 with months 0
        // give "".
        if (dayCount > 0) {
            return dayCount + "일";
        }
        return monthCount > 0 ? monthCount + "개월" : "";
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getPrice() {
        return price;
    }

    public String getChangeDate() {
        return changeDate;
    }

    /** "yyyy-MM-dd", the first day the plan may be changed. */
    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so code, name and price are read in the
            // order writeToParcel wrote them; the other fields follow in that same order.
            PlanInfo info = new PlanInfo(in.readString(), in.readString(), in.readInt());
            info.monthCount = in.readInt();
            info.dayCount = in.readInt();
            info.startDay = in.readInt();
            info.endDay = in.readInt();
            info.changeDate = in.readString();
            info.note = in.readString();
            info.date = in.readString();
            return info;
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first three values match the three-argument constructor that CREATOR calls, which is
        // why code comes first rather than the month count.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeInt(monthCount);
        dest.writeInt(dayCount);
        dest.writeInt(startDay);
        dest.writeInt(endDay);
        dest.writeString(changeDate);
        dest.writeString(note);
        dest.writeString(date);
    }
}
