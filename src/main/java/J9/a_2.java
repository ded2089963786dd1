package J9;

/** Repository over its data source. */
public class a_2 {
    private final E7.a_2 dataSource;

    public a_2(E7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
