package selection;

import data.PlanData;

/** The same entry of a grouped bill row, as the selection code names it. */
public class SelectionEntry extends PlanData {
    public SelectionEntry(String planCode, String name, int price, int months, int startDay, int endDay) {
        super(planCode, name, price, months, startDay, endDay);
    }
}
