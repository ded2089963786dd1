package Da;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the dispatcher for blocking work (files). */
public final class b_2 {
    private b_2() {
    }

    public static CoroutineDispatcher a() {
        return Dispatchers.getIO();
    }
}
