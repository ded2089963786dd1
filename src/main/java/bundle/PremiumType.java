package bundle;

/** How a combination's discount is applied: total amount, contribution or flat rate, premium or not. */
public enum PremiumType {
    ALL, CONTRIBUTE, FLAT_RATE, PREMIUM_ALL, PREMIUM_CONTRIBUTE, PREMIUM_FLAT_RATE, SHARE, CHOICE
}
