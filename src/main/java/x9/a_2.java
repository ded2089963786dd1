package x9;

/** Repository over its data source. */
public class a_2 {
    private final t7.a_2 dataSource;

    public a_2(t7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
