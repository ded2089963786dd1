/*
 * Creates a fresh L9.a_2 holding the given G7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class e_2 {
    private e_2() {
    }

    public static L9.a_2 a(G7.a_2 dataSource) {
        return new L9.a_2(dataSource);
    }
}
