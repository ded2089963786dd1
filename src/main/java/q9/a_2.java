package q9;

/** Repository over its data source. */
public class a_2 {
    private final m7.a_2 dataSource;

    public a_2(m7.a_2 dataSource) {
        this.dataSource = dataSource;
    }
}
