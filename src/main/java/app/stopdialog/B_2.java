package app.stopdialog;

/** Hilt view-model key of the stop dialog's view model: the key set marks it as a Hilt view model. */
public final class B_2 {
    private B_2() {
    }

    public static boolean a() {
        return true;
    }
}
