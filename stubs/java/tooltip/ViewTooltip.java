/*
 * Shows the tooltip as a plain TextView with a rounded GradientDrawable background, added to the
 * activity's content frame; show() attaches it and place() then sets its position on the next
 * frame.
 */
package tooltip;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ViewTooltip library (no registry serves it): a rounded text bubble placed over
 * the activity's content next to an anchor view, with the calls the home screen makes.
 */
public class ViewTooltip {

    public enum ALIGN { START, CENTER, END }

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    public interface TooltipAnimation {
        void animateEnter(View view);
    }

    /** Fades the bubble in. */
    public static class FadeTooltipAnimation implements TooltipAnimation {
        @Override
        public void animateEnter(View view) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(400).start();
        }
    }

    private final Activity activity;
    private final View anchor;
    private final TooltipView view;
    private int color = 0xFF000000;
    private int corner;
    private int arrowHeight;
    private final int[] margin = new int[4];
    private ALIGN align = ALIGN.CENTER;
    private Position position = Position.TOP;
    private boolean clickToHide;
    private boolean autoHide;
    private long autoHideMillis;
    private TooltipAnimation animation;

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        this.view = new TooltipView(activity);
    }

    public static ViewTooltip on(Activity activity, View anchor) {
        return new ViewTooltip(activity, anchor);
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    /**
     * Ignored in this stub, which draws no arrow at all; in the library this width sizes the drawn
     * arrow.
     */
    public ViewTooltip arrowWidth(int width) {
        return this;
    }

    public ViewTooltip arrowHeight(int height) {
        this.arrowHeight = height;
        return this;
    }

    public ViewTooltip corner(int radius) {
        this.corner = radius;
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        return this;
    }

    public ViewTooltip margin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip textTypeFace(Typeface typeface) {
        view.setTypeface(typeface);
        return this;
    }

    public ViewTooltip text(String text) {
        view.setText(text);
        return this;
    }

    public ViewTooltip textSize(int unit, float size) {
        view.setTextSize(unit, size);
        return this;
    }

    public ViewTooltip textColor(int color) {
        view.setTextColor(color);
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long millis) {
        this.autoHide = autoHide;
        this.autoHideMillis = millis;
        return this;
    }

    public ViewTooltip animation(TooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    /** Adds the bubble over the content, next to the anchor, and returns it. */
    public TooltipView show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        view.setBackground(background);
        view.setGravity(Gravity.CENTER);
        if (clickToHide) {
            view.setOnClickListener(v -> view.close());
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.post(this::place);
        if (animation != null) {
            animation.animateEnter(view);
        }
        if (autoHide) {
            view.postDelayed(view::close, autoHideMillis);
        }
        return view;
    }

    private void place() {
        int[] anchorAt = new int[2];
        int[] contentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        ((View) view.getParent()).getLocationInWindow(contentAt);
        float x = anchorAt[0] - contentAt[0];
        float y = anchorAt[1] - contentAt[1];
        if (position == Position.TOP || position == Position.BOTTOM) {
            if (align == ALIGN.CENTER) {
                x += (anchor.getWidth() - view.getWidth()) / 2f;
            } else if (align == ALIGN.END) {
                x += anchor.getWidth() - view.getWidth();
            }
            y += position == Position.TOP ? -view.getHeight() - arrowHeight - margin[3]
                    : anchor.getHeight() + arrowHeight + margin[1];
        } else {
            x += position == Position.LEFT ? -view.getWidth() - arrowHeight - margin[2]
                    : anchor.getWidth() + arrowHeight + margin[0];
        }
        view.setX(x);
        view.setY(y);
    }

    /** The shown bubble. */
    public static class TooltipView extends TextView {

        TooltipView(Activity activity) {
            super(activity);
        }

        public void close() {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}
