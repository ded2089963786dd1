package wa;

import android.content.Context;

/** Local data kept on the device. */
public class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }
}
