package installment;

/** The installment-support programme offered for the device: whether it applies and its total. */
public class InstallmentInfo implements java.io.Serializable {
    private final boolean enabled;
    private final int total;
    private final int interest;

    public InstallmentInfo(boolean enabled, int total, int interest) {
        this.enabled = enabled;
        this.total = total;
        this.interest = interest;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The programme's total, with its interest when asked. */
    public int getTotal(boolean withInterest) {
        return total + (withInterest ? interest : 0);
    }
}
