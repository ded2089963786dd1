package J7;

import android.content.Context;

/** Local data kept on the device. */
public class f_2 {
    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}
