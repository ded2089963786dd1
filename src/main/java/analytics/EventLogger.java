package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records a user action by name. Stand-in for the analytics service, which is not rebuilt here:
 * the event goes to the log.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(Context context, String event) {
        Log.i("EventLogger", event);
    }

    public static void event(Context context, String event) {
        log(context, event);
    }

    public static void logEvent(Context context, String event) {
        log(context, event);
    }
}
