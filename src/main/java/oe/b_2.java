package oe;

/** Hilt view-model key of oe.a_2: the key set marks it as a Hilt view model. */
public final class b_2 {
    private b_2() {
    }

    public static boolean a() {
        return true;
    }
}
