package od;

/** Hilt view-model key of od.p_2: the key set marks it as a Hilt view model. */
public final class q_2 {
    private q_2() {
    }

    public static boolean a() {
        return true;
    }
}
