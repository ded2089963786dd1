package lb;

/** Hilt view-model key of lb.e_2: the key set marks it as a Hilt view model. */
public final class f_2 {
    private f_2() {
    }

    public static boolean a() {
        return true;
    }
}
