package tc;

import android.content.Context;

/** Local data kept on the device. */
public class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
