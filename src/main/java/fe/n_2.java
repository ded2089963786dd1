package fe;

/** Hilt view-model key of fe.m_2: the key set marks it as a Hilt view model. */
public final class n_2 {
    private n_2() {
    }

    public static boolean a() {
        return true;
    }
}
