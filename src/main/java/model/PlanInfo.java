package model;

/**
 * The billing period of a plan, service or fee row: the months after opening it starts in
 * (month count) and the day range within that month (-1 when it has none), with the plan's name,
 * code and price and the date from which it may be changed.
 */
public class PlanInfo implements java.io.Serializable {
    private int monthCount;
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
        if (days == -1) {
            startDay = -1;
            endDay = -1;
        }
    }

    public void setDayRange(int startDay, int endDay) {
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
}
