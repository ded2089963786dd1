/*
 * Creates a fresh jc.b_2 around the given jc.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class o_2 {
    private o_2() {
    }

    public static jc.b_2 a(jc.a_2 dependency) {
        return new jc.b_2(dependency);
    }
}
