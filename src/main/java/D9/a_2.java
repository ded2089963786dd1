package D9;

/** Repository over its data source. */
public class a_2 {
    private final y7.a_2 dataSource;

    public a_2(y7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
