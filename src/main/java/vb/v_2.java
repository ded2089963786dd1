package vb;

/** Hilt view-model key of vb.u_2: the key set marks it as a Hilt view model. */
public final class v_2 {
    private v_2() {
    }

    public static boolean a() {
        return true;
    }
}
