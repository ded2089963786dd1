package v9;

/** Repository over its data source. */
public class a_2 {
    private final r7.a_2 dataSource;

    public a_2(r7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
