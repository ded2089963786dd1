/*
 * Creates a fresh M9.a_2 holding the given H7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class h_2 {
    private h_2() {
    }

    public static M9.a_2 a(H7.a_2 dataSource) {
        return new M9.a_2(dataSource);
    }
}
