package me;

/** Hilt view-model key of me.n_2: the key set marks it as a Hilt view model. */
public final class o_2 {
    private o_2() {
    }

    public static boolean a() {
        return true;
    }
}
