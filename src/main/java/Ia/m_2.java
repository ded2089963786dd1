/*
 * Creates a fresh q9.a_2 around the given m7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class m_2 {
    private m_2() {
    }

    public static q9.a_2 a(m7.a_2 dataSource) {
        return new q9.a_2(dataSource);
    }
}
