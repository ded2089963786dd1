package n9;

/** Repository over its data source. */
public class a_2 {
    private final k7.a_2 dataSource;

    public a_2(k7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
