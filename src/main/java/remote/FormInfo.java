package remote;

/** A line of a print form as the server describes it: title, type, code, count, amount and unit. */
public class FormInfo {
    private final String title;
    private final String type;
    private final String code;
    private final int count;
    private final int amount;
    private final String unit;

    public FormInfo(String title, String type, String code, int count, int amount, String unit) {
        this.title = title;
        this.type = type;
        this.code = code;
        this.count = count;
        this.amount = amount;
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}
