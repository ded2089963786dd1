package M9;

/** Repository over its data source. */
public class a_2 {
    private final H7.a_2 dataSource;

    public a_2(H7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
