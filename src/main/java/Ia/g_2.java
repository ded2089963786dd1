/*
 * Creates a fresh G9.a_2, whose getServerTime forwards to the given B7.a_2.
 */
package Ia;

/** Provides the repository. */
public final class g_2 {
    private g_2() {
    }

    public static G9.a_2 a(B7.a_2 dataSource) {
        return new G9.a_2(dataSource);
    }
}
