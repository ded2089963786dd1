package pricing;

/** Which price a price-history sheet shows; its name is the sheet's tag. */
public final class PriceKind {
    private PriceKind() {
    }

    public enum Type { FACTORY_PRICE, GONGSI }
}
