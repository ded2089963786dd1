/*
 * Moves a ViewPager2 forward one page by faking a drag as wide as the pager over the given time.
 * On the last page it jumps straight to page 0 with no animation. With no adapter, fewer than two
 * pages or a drag already running, it does nothing.
 */
package viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages a ViewPager2 on by one page with a drag animation of the given length; after the last
 * page it returns to the first.
 */
public final class ScrollHelper {

    private ScrollHelper() {
    }

    public static void scrollToNext(ViewPager2 pager, long durationMs) {
        if (pager.getAdapter() == null || pager.getAdapter().getItemCount() < 2 || pager.isFakeDragging()) {
            return;
        }
        if (pager.getCurrentItem() + 1 >= pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(0, false);
            return;
        }
        final int distance = pager.getWidth();
        // Tracks the distance dragged so far, so each update drags only the step since the last
        // one: for a 720-px pager, values 0, 300, 720 give drags of -300 and then -420.
        final float[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofFloat(0, distance);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // The sign is negative because a leftward drag moves to the next page.
            pager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends the fake drag when the animation finishes, so the pager settles on the page
                // it was dragged to.
                pager.endFakeDrag();
            }
        });
        // The drag has to begin before start(), because the animator's updates call fakeDragBy.
        pager.beginFakeDrag();
        animator.start();
    }
}
