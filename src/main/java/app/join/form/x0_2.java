package app.join.form;

/** Hilt view-model key of JoinViewModel: the key set marks it as a Hilt view model. */
public final class x0_2 {
    private x0_2() {
    }

    public static boolean a() {
        return true;
    }
}
