package B9;

/** Repository over its data source. */
public class a_2 {
    private final w7.a_2 dataSource;

    public a_2(w7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
