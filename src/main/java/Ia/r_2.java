/*
 * Creates a fresh yc.b_2 around the given yc.a_2, the type Ac.e_2 takes.
 */
package Ia;

/** Provides the repository. */
public final class r_2 {
    private r_2() {
    }

    public static yc.b_2 a(yc.a_2 dependency) {
        return new yc.b_2(dependency);
    }
}
