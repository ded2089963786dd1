package Vb;

/** Hilt view-model key of Vb.z_2: the key set marks it as a Hilt view model. */
public final class A_2 {
    private A_2() {
    }

    public static boolean a() {
        return true;
    }
}
