package Kc;

/** Hilt view-model key of Kc.g_2: the key set marks it as a Hilt view model. */
public final class h_2 {
    private h_2() {
    }

    public static boolean a() {
        return true;
    }
}
