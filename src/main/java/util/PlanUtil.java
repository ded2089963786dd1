package util;

import model.Plan;

/** Plan checks of the detail screen. */
public final class PlanUtil {
    private PlanUtil() {
    }

    /** A plan the contract insurance ("260") may go with: a selected plan that takes a contract (공시 or 선택). */
    public static boolean isEligible(Plan plan) {
        return plan != null && (plan.isGongsi() || plan.isChoice());
    }
}
