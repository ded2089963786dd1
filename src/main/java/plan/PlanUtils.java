package plan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import data.PlanData;
import dates.DateUtil;
import model.PlanInfo;
import selection.SelectionUtil;

/** The entries of a service's bill row for the consultation's plans. */
public final class PlanUtils {
    private PlanUtils() {
    }

    /** The entries that apply to any of the plans (codes). */
    public static List<Object> filterPlans(ArrayList<?> planCodes, List<?> entries) {
        List<Object> kept = new ArrayList<>();
        for (Object entry : entries) {
            if (!(entry instanceof PlanData)) {
                kept.add(entry);
                continue;
            }
            for (Object code : planCodes.isEmpty() ? java.util.Collections.singletonList((Object) "") : planCodes) {
                if (((PlanData) entry).appliesTo(String.valueOf(code))) {
                    kept.add(entry);
                    break;
                }
            }
        }
        return kept;
    }

    public static PlanInfo toPlanInfo(PlanData entry) {
        return SelectionUtil.toPlanInfo(entry);
    }

    /** A bill month already past on the day. */
    public static boolean isExpired(String monthLabel, Calendar day) {
        return DateUtil.isBefore(monthLabel, day);
    }
}
