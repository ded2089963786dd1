/*
 * Creates a fresh o9.a_2 around the given q7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class b_2 {
    private b_2() {
    }

    public static o9.a_2 a(q7.a_2 dataSource) {
        return new o9.a_2(dataSource);
    }
}
