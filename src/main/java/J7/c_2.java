package J7;

/** Local helper over the device data. */
public class c_2 {
    private final wa.b_2 localData;

    public c_2(wa.b_2 localData) {
        this.localData = localData;
    }
}
