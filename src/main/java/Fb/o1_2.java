package Fb;

/** Hilt view-model key of the mobile detail screen's view model: the key set marks it as a Hilt view model. */
public final class o1_2 {
    private o1_2() {
    }

    public static boolean a() {
        return true;
    }
}
