package z9;

/** Repository over its data source. */
public class a_2 {
    private final v7.a_2 dataSource;

    public a_2(v7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
