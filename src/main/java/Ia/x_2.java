/*
 * Creates a fresh C9.b_2 over the given x7.a_2, the type Nd.e_2 takes.
 */
package Ia;

/** Provides the repository. */
public final class x_2 {
    private x_2() {
    }

    public static C9.b_2 a(x7.a_2 dataSource) {
        return new C9.b_2(dataSource);
    }
}
