package bb;

/** Hilt view-model key of bb.E_2: the key set marks it as a Hilt view model. */
public final class F_2 {
    private F_2() {
    }

    public static boolean a() {
        return true;
    }
}
