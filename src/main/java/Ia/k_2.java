/*
 * Creates a fresh k9.a_2 around the given g7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class k_2 {
    private k_2() {
    }

    public static k9.a_2 a(g7.a_2 dataSource) {
        return new k9.a_2(dataSource);
    }
}
