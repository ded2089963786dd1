/*
 * Draws thirty dots falling from top to bottom in a season's colour while a ValueAnimator runs.
 * Each dot gets a fixed horizontal fraction and a speed at construction. play starts an animator
 * whose 0 to 1 value is stored as progress and triggers a redraw, and onDraw places each dot from
 * progress, its speed and its index. play calls stop first, so a single animator drives the view,
 * and stop cancels it and clears the drawing.
 */
package season;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Falling particles over the home screen in the season's colour (rain, snow, petals, leaves).
 */
public class SeasonEffectView extends View {

    private static final int COUNT = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] xs = new float[COUNT];
    private final float[] speeds = new float[COUNT];
    private ValueAnimator animator;
    private float progress;

    public SeasonEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeding with COUNT gives every instance the same positions and speeds; speeds fall
        // between 0.5 and 1.5.
        Random random = new Random(COUNT);
        for (int i = 0; i < COUNT; i++) {
            xs[i] = random.nextFloat();
            speeds[i] = 0.5f + random.nextFloat();
        }
    }

    /** Starts the particles of the season, once or repeating. */
    public void play(Season season, boolean repeat) {
        stop();
        paint.setColor(colorOf(season));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        // A repeat count of 0 plays the four-second fall once; afterwards animator stays set, so
        // onDraw keeps drawing the dots at the last progress.
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    /**
     * Rain, blossom and fallen-leaf seasons get their own colours; every other season, NONE
     * included, falls back to a pale grey-blue.
     */
    static int colorOf(Season season) {
        switch (season) {
            case RAIN:
            case RAIN2:
            case RAIN3:
                return Color.rgb(70, 130, 180);
            case BLOSSOM:
            case BLOSSOM2:
                return Color.rgb(255, 182, 193);
            case FALLEN_LEAVES:
                return Color.rgb(210, 105, 30);
            default:
                return Color.rgb(220, 230, 240);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no animator, as after stop, nothing is drawn.
        if (animator == null) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            // Dot i starts i/30 of the height down, and % 1f wraps it back to the top; e.g.
            // progress 0.5, speed 1.2 and i 3 give (0.6 + 0.1) % 1 = 0.7 of the height.
            float y = ((progress * speeds[i] + i / (float) COUNT) % 1f) * getHeight();
            canvas.drawCircle(xs[i] * getWidth(), y, radius, paint);
        }
    }
}
