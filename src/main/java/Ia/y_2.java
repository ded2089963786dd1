/*
 * Creates a fresh D9.a_2 over y7.a_2; Qd.n_2 and Rd.b0_2 take it.
 */
package Ia;

/** Provides the repository. */
public final class y_2 {
    private y_2() {
    }

    public static D9.a_2 a(y7.a_2 dataSource) {
        return new D9.a_2(dataSource);
    }
}
