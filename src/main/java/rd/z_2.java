package rd;

/** Hilt view-model key of rd.y_2: the key set marks it as a Hilt view model. */
public final class z_2 {
    private z_2() {
    }

    public static boolean a() {
        return true;
    }
}
