package vd;

/** Hilt view-model key of vd.B_2: the key set marks it as a Hilt view model. */
public final class C_2 {
    private C_2() {
    }

    public static boolean a() {
        return true;
    }
}
