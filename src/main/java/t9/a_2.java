package t9;

/** Repository over its data source. */
public class a_2 {
    private final p7.a_2 dataSource;

    public a_2(p7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
