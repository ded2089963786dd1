package Zc;

/** Repository over its data source. */
public class b_2 {
    private final Yc.a_2 dependency;

    public b_2(Yc.a_2 dependency) {
        this.dependency = dependency;
    }
}
