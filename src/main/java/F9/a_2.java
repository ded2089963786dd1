package F9;

/** Repository over its data source. */
public class a_2 {
    private final A7.a_2 dataSource;

    public a_2(A7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
