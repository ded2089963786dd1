/*
 * Scrolls vertically but lets go of drags that move further sideways than down, so horizontal
 * scrollers inside keep them.
 */
package sjw.core.monkeysphone.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll view that leaves mostly-horizontal drags to the horizontal scrollers inside it.
 */
public class NestedHorizontalAwareScrollView extends ScrollView {

    private float startX;
    private float startY;

    public NestedHorizontalAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)) {
            // Not intercepting leaves the move with the child: for a drag of 30 across and 10 down
            // from the down point the child keeps it, while equal distances fall to the
            // ScrollView.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
