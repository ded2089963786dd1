/*
 * Creates a fresh z9.a_2 around the given v7.a_2 on every call.
 */
package Ia;

/** Provides the repository. */
public final class v_2 {
    private v_2() {
    }

    public static z9.a_2 a(v7.a_2 dataSource) {
        return new z9.a_2(dataSource);
    }
}
