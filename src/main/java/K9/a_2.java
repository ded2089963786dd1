package K9;

/** Repository over its data source. */
public class a_2 {
    private final F7.a_2 dataSource;

    public a_2(F7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
