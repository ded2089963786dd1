package Ea;

/** Provides the data source (per view model). */
public final class m_2 {
    private m_2() {
    }

    public static m7.a_2 a(Ea.i_2 module, String value, Y8.b_2 apiService) {
        return new m7.a_2(value, apiService);
    }
}
