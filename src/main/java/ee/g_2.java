package ee;

/** Hilt view-model key of SupportPriceChangeViewModel: the key set marks it as a Hilt view model. */
public final class g_2 {
    private g_2() {
    }

    public static boolean a() {
        return true;
    }
}
