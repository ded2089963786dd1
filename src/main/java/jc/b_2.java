package jc;

/** Repository over its data source. */
public class b_2 {
    private final jc.a_2 dependency;

    public b_2(jc.a_2 dependency) {
        this.dependency = dependency;
    }
}
