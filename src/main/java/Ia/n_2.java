/*
 * Creates a fresh t9.a_2 around the given p7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class n_2 {
    private n_2() {
    }

    public static t9.a_2 a(p7.a_2 dataSource) {
        return new t9.a_2(dataSource);
    }
}
