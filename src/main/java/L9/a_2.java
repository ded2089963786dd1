package L9;

/** Repository over its data source. */
public class a_2 {
    private final G7.a_2 dataSource;

    public a_2(G7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
