package Yb;

/** Hilt view-model key of Yb.l_2: the key set marks it as a Hilt view model. */
public final class m_2 {
    private m_2() {
    }

    public static boolean a() {
        return true;
    }
}
