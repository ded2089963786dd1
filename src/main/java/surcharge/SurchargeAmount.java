package surcharge;

/** The monthly amount a surcharge code bills (negative for a credit). */
public class SurchargeAmount {
    private final int amount;

    public SurchargeAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
