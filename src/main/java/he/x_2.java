package he;

/** Hilt view-model key of he.u_2: the key set marks it as a Hilt view model. */
public final class x_2 {
    private x_2() {
    }

    public static boolean a() {
        return true;
    }
}
