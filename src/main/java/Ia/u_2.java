/*
 * Creates a fresh x9.a_2 around the given t7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class u_2 {
    private u_2() {
    }

    public static x9.a_2 a(t7.a_2 dataSource) {
        return new x9.a_2(dataSource);
    }
}
