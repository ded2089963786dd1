/*
 * Creates a fresh E9.a_2, passing both data sources on in the same order.
 */
package Ia;

/** Provides the repository. */
public final class f_2 {
    private f_2() {
    }

    public static E9.a_2 a(z7.a_2 dataSource1, n7.a_2 dataSource2) {
        return new E9.a_2(dataSource1, dataSource2);
    }
}
