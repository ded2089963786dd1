package C9;

/** Repository over its data source. */
public class b_2 {
    private final x7.a_2 dataSource;

    public b_2(x7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
