package display;

/** A row of the monthly bill preview: what is charged, the month (null for the total) and the amount. */
public class FeeDisplayItem {
    private final String detail;
    private final String month;
    private final int price;

    public FeeDisplayItem(String detail, String month, int price) {
        this.detail = detail;
        this.month = month;
        this.price = price;
    }

    public String getDetail() {
        return detail;
    }

    public String getMonth() {
        return month;
    }

    public int getPrice() {
        return price;
    }
}
