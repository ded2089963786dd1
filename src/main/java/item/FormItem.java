package item;

/** A line of a print form as the detail screen keeps it (from the server's FormInfo): title, type, code, count, amount, unit. */
public class FormItem {
    private final String title;
    private final String type;
    private final String code;
    private final int count;
    private final int amount;
    private final String unit;

    public FormItem(String title, String type, String code, int count, int amount, String unit) {
        this.title = title;
        this.type = type;
        this.code = code;
        this.count = count;
        this.amount = amount;
        this.unit = unit;
    }
}
