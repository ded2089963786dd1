package o9;

/** Repository over its data source. */
public class a_2 {
    private final q7.a_2 dataSource;

    public a_2(q7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
