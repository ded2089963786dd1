package app.stopdialog;

/** Hilt view-model key of the stop schedule view model: the key set marks it as a Hilt view model. */
public final class K_2 {
    private K_2() {
    }

    public static boolean a() {
        return true;
    }
}
