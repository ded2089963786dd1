package Ub;

/** Hilt view-model key of Ub.x_2: the key set marks it as a Hilt view model. */
public final class y_2 {
    private y_2() {
    }

    public static boolean a() {
        return true;
    }
}
