package kd;

/** Hilt view-model key of kd.j_2: the key set marks it as a Hilt view model. */
public final class k_2 {
    private k_2() {
    }

    public static boolean a() {
        return true;
    }
}
