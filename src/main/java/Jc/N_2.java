package Jc;

/** Hilt view-model key of Jc.M_2: the key set marks it as a Hilt view model. */
public final class N_2 {
    private N_2() {
    }

    public static boolean a() {
        return true;
    }
}
