package discount;

/** The event-benefit label of a device. */
public class BenefitResult {
    private final String text;

    public BenefitResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
