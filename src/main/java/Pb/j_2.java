package Pb;

/** Hilt view-model key of Pb.i_2: the key set marks it as a Hilt view model. */
public final class j_2 {
    private j_2() {
    }

    public static boolean a() {
        return true;
    }
}
