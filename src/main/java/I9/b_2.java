package I9;

/** Repository over its data source. */
public class b_2 implements a_2 {
    private final C7.a_2 dataSource;

    public b_2(C7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
