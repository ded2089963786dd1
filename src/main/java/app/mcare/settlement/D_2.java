package app.mcare.settlement;

/** Hilt view-model key of the settlement list view model: the key set marks it as a Hilt view model. */
public final class D_2 {
    private D_2() {
    }

    public static boolean a() {
        return true;
    }
}
