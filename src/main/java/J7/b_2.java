package J7;

import android.content.Context;

/** Local helper over the device data. */
public class b_2 {
    private final Context context;
    private final J7.c_2 localData;

    public b_2(Context context, J7.c_2 localData) {
        this.context = context;
        this.localData = localData;
    }
}
