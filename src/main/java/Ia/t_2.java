/*
 * Creates a fresh v9.a_2 over r7.a_2; view models in Jc, Kc and Lc take it.
 */
package Ia;

/** Provides the repository. */
public final class t_2 {
    private t_2() {
    }

    public static v9.a_2 a(r7.a_2 dataSource) {
        return new v9.a_2(dataSource);
    }
}
