/*
 * Creates a fresh N9.b_2 holding the given I7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class i_2 {
    private i_2() {
    }

    public static N9.b_2 a(I7.a_2 dataSource) {
        return new N9.b_2(dataSource);
    }
}
