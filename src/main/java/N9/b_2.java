package N9;

/** Repository over its data source. */
public class b_2 {
    private final I7.a_2 dataSource;

    public b_2(I7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
