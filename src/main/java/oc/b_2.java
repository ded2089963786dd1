package oc;

/** Repository over its data source. */
public class b_2 {
    private final oc.a_2 dependency;

    public b_2(oc.a_2 dependency) {
        this.dependency = dependency;
    }
}
