package nb;

/** Hilt view-model key of nb.D_2: the key set marks it as a Hilt view model. */
public final class E_2 {
    private E_2() {
    }

    public static boolean a() {
        return true;
    }
}
