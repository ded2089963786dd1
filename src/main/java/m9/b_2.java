/*
 * Keeps the two data sources it is built with in final fields and declares no methods.
 */
package m9;

/** Repository over its data source. */
public class b_2 implements a_2 {
    private final j7.a_2 dataSource1;
    private final i7.a_2 dataSource2;

    public b_2(j7.a_2 dataSource1, i7.a_2 dataSource2) {
        this.dataSource1 = dataSource1;
        this.dataSource2 = dataSource2;
    }
}
