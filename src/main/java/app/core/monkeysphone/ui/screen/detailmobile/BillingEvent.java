package app.core.monkeysphone.ui.screen.detailmobile;

/** The bill discounts of the carrier changed: their amounts by discount id. */
public class BillingEvent {
    private final java.util.Map<String, Integer> amounts;

    public BillingEvent(java.util.Map<String, Integer> amounts) {
        this.amounts = amounts;
    }

    public java.util.Map<String, Integer> getAmounts() {
        return amounts;
    }
}
