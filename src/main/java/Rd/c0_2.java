package Rd;

/** Hilt view-model key of Rd.b0_2: the key set marks it as a Hilt view model. */
public final class c0_2 {
    private c0_2() {
    }

    public static boolean a() {
        return true;
    }
}
