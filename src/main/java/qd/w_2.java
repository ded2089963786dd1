package qd;

/** Hilt view-model key of qd.v_2: the key set marks it as a Hilt view model. */
public final class w_2 {
    private w_2() {
    }

    public static boolean a() {
        return true;
    }
}
