package p9;

/** Repository over its data source. */
public class a_2 {
    private final l7.a_2 dataSource;

    public a_2(l7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
