package k9;

/** Repository over its data source. */
public class a_2 {
    private final g7.a_2 dataSource;

    public a_2(g7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
