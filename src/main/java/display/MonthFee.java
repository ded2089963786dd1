package display;

/** The standing monthly fee a promotion code bills once its promotional period is over. */
public class MonthFee {
    private final int fee;

    public MonthFee(int fee) {
        this.fee = fee;
    }

    public int getFee() {
        return fee;
    }
}
