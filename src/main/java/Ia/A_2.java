/*
 * Creates a fresh J9.a_2 holding the given E7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class A_2 {
    private A_2() {
    }

    public static J9.a_2 a(E7.a_2 dataSource) {
        return new J9.a_2(dataSource);
    }
}
