/*
 * Creates a fresh B9.a_2 holding the given w7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class w_2 {
    private w_2() {
    }

    public static B9.a_2 a(w7.a_2 dataSource) {
        return new B9.a_2(dataSource);
    }
}
