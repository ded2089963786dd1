package label;

import subscription.SubscriptionType;

/** The names of the installment programmes in the screen's messages ("<name>금 적용 시, ..."). */
public final class InstallmentLabels {
    private InstallmentLabels() {
    }

    /**
     * The programme's name: the group's own name when the carrier gives one, otherwise the kind's
     * (the same words as the installment panel's second-period row: 미리보상, 즉시보상, 할부 유예).
     */
    public static String nameOf(SubscriptionType kind, String group) {
        if (group != null && !group.trim().isEmpty()) {
            return group.trim();
        }
        if (kind == SubscriptionType.TYPE_ADVANCE_COMPENSATION) {
            return "미리보상";
        } else if (kind == SubscriptionType.TYPE_IMMEDIATE_COMPENSATION) {
            return "즉시보상";
        } else if (SubscriptionType.isRental(kind)) {
            return "렌탈";
        }
        return "할부 유예";
    }
}
