package G9;

/** Repository over its data source. */
public class a_2 {
    private final B7.a_2 dataSource;

    public a_2(B7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
