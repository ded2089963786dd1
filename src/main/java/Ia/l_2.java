/*
 * Creates a fresh n9.a_2 around the given k7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class l_2 {
    private l_2() {
    }

    public static n9.a_2 a(k7.a_2 dataSource) {
        return new n9.a_2(dataSource);
    }
}
