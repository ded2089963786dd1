package Yd;

/** Hilt view-model key of Yd.s_2: the key set marks it as a Hilt view model. */
public final class t_2 {
    private t_2() {
    }

    public static boolean a() {
        return true;
    }
}
