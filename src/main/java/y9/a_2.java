package y9;

/** Repository over its data source. */
public class a_2 implements b_2 {
    private final u7.a_2 dataSource;

    public a_2(u7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
