package picker;

/** A date picked on the detail screen (opening date, notice date): year, 0-based month, day. */
public class PickedDate {
    private final int year;
    private final int month;
    private final int day;

    public PickedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 0 = January, as Calendar counts. */
    public int getMonth() {
        return month;
    }

    public int getMonthIndex() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
