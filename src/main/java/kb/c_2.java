package kb;

/** Hilt view-model key of kb.b_2: the key set marks it as a Hilt view model. */
public final class c_2 {
    private c_2() {
    }

    public static boolean a() {
        return true;
    }
}
