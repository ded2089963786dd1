package Ca;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

/** Provides the recordings data source (per view model). */
public final class b_2 {
    private b_2() {
    }

    public static y7.a_2 a(Ca.a_2 module, Context context, CoroutineDispatcher dispatcher) {
        return new y7.a_2(context, dispatcher);
    }
}
