package session;

import android.os.Handler;
import android.os.Looper;

/**
 * The consultation's session clock: it runs on the main thread while the screen is shown, can be
 * paused while it is hidden, and tells its listener once the session has lasted its length.
 */
public class SessionTimer {
    /** Told on the main thread when the session has run out. */
    public interface Listener {
        void onExpired();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long lengthMillis;
    private final Runnable expiry = this::expire;
    private Listener listener;
    private boolean running;
    private boolean paused;
    private boolean expired;
    private long startedAt;
    private long elapsedBeforePause;

    public SessionTimer(long lengthMillis) {
        this.lengthMillis = lengthMillis;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts, or resumes after a pause, counting what is left of the session. */
    public void start() {
        handler.removeCallbacks(expiry);
        running = true;
        if (paused || expired) {
            return;
        }
        startedAt = System.currentTimeMillis();
        handler.postDelayed(expiry, Math.max(0, lengthMillis - elapsedBeforePause));
    }

    /** Pausing keeps the time already spent; unpausing only lets the next start() count on. */
    public void setPaused(boolean paused) {
        if (paused && !this.paused && running) {
            handler.removeCallbacks(expiry);
            elapsedBeforePause += System.currentTimeMillis() - startedAt;
        }
        this.paused = paused;
    }

    /** Clearing the flag gives a fresh session on the next start(). */
    public void setExpired(boolean expired) {
        this.expired = expired;
        if (!expired) {
            elapsedBeforePause = 0;
        }
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        handler.removeCallbacks(expiry);
        running = false;
    }

    private void expire() {
        expired = true;
        if (listener != null) {
            listener.onExpired();
        }
    }
}
