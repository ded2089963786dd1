package qb;

/** Hilt view-model key of qb.S_2: the key set marks it as a Hilt view model. */
public final class T_2 {
    private T_2() {
    }

    public static boolean a() {
        return true;
    }
}
