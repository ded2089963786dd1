package sjw.core.monkeysphone.ui.screen.recorder;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import app.core.monkeysphone.DraggableOverlayService;
import app.core.monkeysphone.R;

/**
 * The recorder panel (RecorderView) floating over the screens, draggable, as the calculator is; the
 * detail screen's recorder button starts it once the microphone is allowed. It closes when the panel
 * stops (saved or discarded).
 */
public class RecorderService extends DraggableOverlayService {
    private RecorderView recorder;

    /** Starts the panel once the overlay permission is granted (else the permission screen opens). */
    public static void start(Context context) {
        if (checkOverlayPermission(context)) {
            context.startService(new Intent(context, RecorderService.class));
        }
    }

    @Override
    protected int getOverlayWidth(WindowManager windowManager) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getOverlayHeight(WindowManager windowManager) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected View createOverlayView() {
        recorder = new RecorderView(new ContextThemeWrapper(this, R.style.AppTheme));
        return recorder;
    }

    @Override
    protected void setupViews(View view) {
        recorder.setStopRunnable(this::stopSelf);
    }
}
