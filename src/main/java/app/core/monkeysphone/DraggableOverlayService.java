/*
 * Base service that shows a subclass-built view as a system overlay window, centred on screen,
 * which the user can drag without it leaving the screen. onCreate builds the view, looks up an
 * optional edit_request field, lets the subclass set up the views and attaches the touch handler,
 * then creates the layout params and adds the window; onDestroy removes it. Touches go to
 * onInsideTouch or onOutsideTouch depending on whether they land on that field.
 * checkOverlayPermission is a static check callers can run before starting the service.
 */
package app.core.monkeysphone;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import common.AlertDialogBuilder;
import common.StringUtil;

public abstract class DraggableOverlayService extends Service {

    private View view;
    /**
     * The raw touch position and window offset recorded at the start of a drag; each move is
     * applied relative to them.
     */
    private float startX;
    private float downRawX;
    private float startY;
    private float downRawY;

    protected EditText editText;
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;

    protected abstract int getOverlayWidth(WindowManager windowManager);

    protected abstract int getOverlayHeight(WindowManager windowManager);

    protected abstract View createOverlayView();

    protected abstract void setupViews(View view);

    /**
     * Tests a screen point against the view's drawing rectangle shifted to its on-screen position,
     * so raw event coordinates can be compared directly.
     */
    private boolean isPointInView(View locationOnScreen, int x, int y) {
        int location[] = new int[2];
        Rect rect = new Rect();
        locationOnScreen.getDrawingRect(rect);
        locationOnScreen.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        if (rect.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true below API 23 or when overlay drawing is already allowed. Otherwise it returns
     * false at once and shows a message; dismissing that message opens the system overlay settings
     * for this package, and the caller has to try again afterwards.
     */
    protected static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {

                AlertDialogBuilder dialog = new AlertDialogBuilder(context);
                dialog.setMessage("해당 기능을 이용하기 위해서는 '다른 앱 위에 그리기' 권한이 필요합니다.\n권한 허용 설정 후 다시 시도해주세요.");
                dialog.setConfirmListener(null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                });
                dialog.show();

                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The default throws, so a subclass whose overlay contains edit_request must override this and
     * onInsideTouch, since the touch handler calls them whenever editText is set.
     */
    protected void onOutsideTouch() {
        throw new NullPointerException("TARGET VIEW'S EDITTEXT IS NOT INITIALIZED");
    }

    protected void onInsideTouch() {
        throw new NullPointerException("TARGET VIEW'S EDITTEXT IS NOT INITIALIZED");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        view = createOverlayView();
        // editText is null when the view has no such id; the touch handler then skips the
        // inside/outside dispatch.
        editText = view.findViewById(R.id.edit_request);

        setupViews(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            // Captured once when the listener is built, so the 300 ms check below measures time
            // since onCreate, not since the touch began; touches inside that window return before
            // any drag handling.
            final long touchStartTime = System.currentTimeMillis();

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (editText != null) {
                    final long touchEndTime = System.currentTimeMillis() - touchStartTime;

                    if (touchEndTime <= 300)
                        return false;

                    if (isPointInView(editText, (int) event.getRawX(), (int) event.getRawY())) {
                        onInsideTouch();
                    } else {
                        onOutsideTouch();
                    }
                }

                // Action 0 records the starting point, and action 2 moves the window by the
                // finger's offset from it. The listener always returns false, leaving the event
                // unconsumed.
                switch (event.getAction()) {
                    case 0: {
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        break;
                    }
                    case 2: {
                        int dx = (int) (event.getRawX() - downRawX);
                        int dy = (int) (event.getRawY() - downRawY);

                        int updatedX = (int) (startX + dx);
                        int updatedY = (int) (startY + dy);

                        int scrW = StringUtil.getScreenWidth(windowManager);
                        int scrH = StringUtil.getScreenHeight(windowManager);

                        // With centre gravity, x and y are offsets from the screen centre, so the
                        // limit is half the screen minus half the view. Example: a screen 1080
                        // wide and a view 600 wide give 540 - 300 = 240, so x stays within
                        // -240..240.
                        int limitWidth = (scrW / 2) - view.getWidth() / 2;
                        int limitHeight = (scrH / 2) - view.getHeight() / 2;

                        // keep the overlay inside the screen bounds
                        updatedX = Math.min(Math.max(updatedX, limitWidth * -1), limitWidth);
                        updatedY = Math.min(Math.max(updatedY, limitHeight * -1), limitHeight);

                        layoutParams.x = updatedX;
                        layoutParams.y = updatedY;

                        windowManager.updateViewLayout(view, layoutParams);
                        break;
                    }
                }
                return false;
            }
        });

        // Assigned before layoutParams and addView; the touch handler reads both, and it is only
        // reached once the window is shown.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        int overlayType;
        // The window type is chosen by whether the API level is at least 26.
        if (Build.VERSION.SDK_INT >= 26) {
            overlayType = 2038;
        } else {
            overlayType = 2002;
        }

        layoutParams = new WindowManager.LayoutParams
                (
                        getOverlayWidth(windowManager),
                        getOverlayHeight(windowManager),
                        overlayType,
                        0x00000008,
                        PixelFormat.TRANSLUCENT
                );

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        windowManager.addView(view, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the window added in onCreate; windowManager is set to null afterwards.
        windowManager.removeView(view);
        windowManager = null;
    }
}
