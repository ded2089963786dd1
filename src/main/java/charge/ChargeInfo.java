package charge;

/** How a fee row of the bill is charged. */
public final class ChargeInfo {
    private ChargeInfo() {
    }

    /** PRE_MONTH and PRE_DAY are paid ahead (a whole month, or by the day); DEFERRED is billed later. */
    public enum PaymentType { NONE, PRE_MONTH, PRE_DAY, DEFERRED }
}
