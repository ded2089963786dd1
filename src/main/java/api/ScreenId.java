package api;

/** Request names of the screens' own lookups. */
public final class ScreenId {
    private ScreenId() {
    }

    public enum Screen { CAB_PROMOTION_VIEW }
}
