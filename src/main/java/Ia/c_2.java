/*
 * Creates a fresh p9.a_2 around the given l7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class c_2 {
    private c_2() {
    }

    public static p9.a_2 a(l7.a_2 dataSource) {
        return new p9.a_2(dataSource);
    }
}
