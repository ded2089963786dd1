package listener;

/** Callbacks of the pickers that load a result. */
public final class LoadCallbacks {
    private LoadCallbacks() {
    }

    /** Receives the picked result (null when the choice was cleared). */
    public interface ResultCallback {
        void onResult(Object result);
    }
}
