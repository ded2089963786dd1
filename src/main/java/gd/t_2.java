package gd;

/** Hilt view-model key of gd.s_2: the key set marks it as a Hilt view model. */
public final class t_2 {
    private t_2() {
    }

    public static boolean a() {
        return true;
    }
}
