package Dc;

/** Repository over its data source. */
public class b_2 {
    private final Dc.a_2 dependency;

    public b_2(Dc.a_2 dependency) {
        this.dependency = dependency;
    }
}
