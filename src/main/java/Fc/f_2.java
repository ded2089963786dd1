package Fc;

/** Hilt view-model key of Fc.e_2: the key set marks it as a Hilt view model. */
public final class f_2 {
    private f_2() {
    }

    public static boolean a() {
        return true;
    }
}
