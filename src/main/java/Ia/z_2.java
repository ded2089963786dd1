/*
 * Creates a fresh F9.a_2 holding the given A7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class z_2 {
    private z_2() {
    }

    public static F9.a_2 a(A7.a_2 dataSource) {
        return new F9.a_2(dataSource);
    }
}
