package common;

import android.os.SystemClock;
import android.view.View;

/** Click listener that lets one click through and ignores the clicks that follow within 600 ms. */
public abstract class ClickHandler implements View.OnClickListener {
    private static final long INTERVAL = 600L;
    private long lastClick = -INTERVAL;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= INTERVAL) {
            lastClick = now;
            onViewClick(view);
        }
    }

    public abstract void onViewClick(View view);
}
