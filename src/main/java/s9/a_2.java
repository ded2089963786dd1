package s9;

/** Repository over its data source. */
public class a_2 {
    private final o7.a_2 dataSource;

    public a_2(o7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
