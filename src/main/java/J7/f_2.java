package J7;

import android.content.Context;

/** Where the notice/badge store keeps its data: the application's storage. */
public class f_2 {
    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
