package jd;

/** Hilt view-model key of jd.o_2: the key set marks it as a Hilt view model. */
public final class p_2 {
    private p_2() {
    }

    public static boolean a() {
        return true;
    }
}
