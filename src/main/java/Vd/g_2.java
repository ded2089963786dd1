package Vd;

/** Hilt view-model key of the recording save view model: the key set marks it as a Hilt view model. */
public final class g_2 {
    private g_2() {
    }

    public static boolean a() {
        return true;
    }
}
