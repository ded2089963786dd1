/*
 * Creates a fresh oc.b_2 around the given oc.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class p_2 {
    private p_2() {
    }

    public static oc.b_2 a(oc.a_2 dependency) {
        return new oc.b_2(dependency);
    }
}
