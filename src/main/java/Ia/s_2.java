/*
 * Creates a fresh Dc.b_2 over the given Dc.a_2, the type Fc.e_2 takes.
 */
package Ia;

/** Provides the repository. */
public final class s_2 {
    private s_2() {
    }

    public static Dc.b_2 a(Dc.a_2 dependency) {
        return new Dc.b_2(dependency);
    }
}
