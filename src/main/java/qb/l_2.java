package qb;

/** Hilt view-model key of qb.k_2: the key set marks it as a Hilt view model. */
public final class l_2 {
    private l_2() {
    }

    public static boolean a() {
        return true;
    }
}
