package hd;

/** Hilt view-model key of hd.I_2: the key set marks it as a Hilt view model. */
public final class J_2 {
    private J_2() {
    }

    public static boolean a() {
        return true;
    }
}
