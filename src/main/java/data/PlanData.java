package data;

import java.io.Serializable;

/**
 * An entry of a grouped bill row: the plan it applies to (empty for every plan), its name and
 * price, and the month after opening (and day range) it is billed in.
 */
public class PlanData implements Serializable {
    private final String planCode;
    private final String name;
    private final int price;
    private final int months;
    private final int startDay;
    private final int endDay;

    public PlanData(String planCode, String name, int price, int months, int startDay, int endDay) {
        this.planCode = planCode == null ? "" : planCode;
        this.name = name;
        this.price = price;
        this.months = months;
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getMonths() {
        return months;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    /** Whether the entry applies to a plan. */
    public boolean appliesTo(String code) {
        return planCode.isEmpty() || planCode.equals(code);
    }
}
