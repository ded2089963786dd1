/*
 * A repository holding the two data sources, z7.a_2 and n7.a_2, that Ia.f_2 passes in, in that
 * order.
 */
package E9;

/** Repository over its data source. */
public class a_2 {
    private final z7.a_2 dataSource1;
    private final n7.a_2 dataSource2;

    public a_2(z7.a_2 dataSource1, n7.a_2 dataSource2) {
        this.dataSource1 = dataSource1;
        this.dataSource2 = dataSource2;
    }
}
