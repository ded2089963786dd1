package Tb;

/** Hilt view-model key of Tb.r_2: the key set marks it as a Hilt view model. */
public final class s_2 {
    private s_2() {
    }

    public static boolean a() {
        return true;
    }
}
