package yc;

/** Repository over its data source. */
public class b_2 {
    private final yc.a_2 dependency;

    public b_2(yc.a_2 dependency) {
        this.dependency = dependency;
    }
}
