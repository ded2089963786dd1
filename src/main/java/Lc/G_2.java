package Lc;

/** Hilt view-model key of Lc.F_2: the key set marks it as a Hilt view model. */
public final class G_2 {
    private G_2() {
    }

    public static boolean a() {
        return true;
    }
}
