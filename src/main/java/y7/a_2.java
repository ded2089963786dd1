package y7;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

/** Local data source of the recordings: files on the device, read and written on the dispatcher. */
public class a_2 {
    private final Context context;
    private final CoroutineDispatcher dispatcher;

    public a_2(Context context, CoroutineDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
