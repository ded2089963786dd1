package lc;

/** Hilt view-model key of lc.d_2: the key set marks it as a Hilt view model. */
public final class e_2 {
    private e_2() {
    }

    public static boolean a() {
        return true;
    }
}
