package selection;

import java.util.ArrayList;
import java.util.List;

import data.PlanData;
import model.PlanInfo;

/** The entries of a grouped bill row that apply to a plan, and their billing periods. */
public final class SelectionUtil {
    private SelectionUtil() {
    }

    public static List<Object> filterByPlan(String planCode, List<?> entries) {
        List<Object> kept = new ArrayList<>();
        for (Object entry : entries) {
            if (!(entry instanceof PlanData) || ((PlanData) entry).appliesTo(planCode)) {
                kept.add(entry);
            }
        }
        return kept;
    }

    /** The period an entry is billed in: its month after opening and its day range. */
    public static PlanInfo toPlanInfo(PlanData entry) {
        PlanInfo info = new PlanInfo(entry.getPlanCode(), entry.getName(), entry.getPrice());
        info.setMonthCount(entry.getMonths());
        info.setDayRange(entry.getStartDay(), entry.getEndDay());
        return info;
    }
}
