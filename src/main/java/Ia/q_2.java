/*
 * Creates a fresh tc.d_2 around the given tc.c_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class q_2 {
    private q_2() {
    }

    public static tc.d_2 a(tc.c_2 dependency) {
        return new tc.d_2(dependency);
    }
}
