package tc;

/** Repository over its data source. */
public class d_2 {
    private final tc.c_2 dependency;

    public d_2(tc.c_2 dependency) {
        this.dependency = dependency;
    }
}
