/*
 * Draws a white disc with a progress ring around it and centred text, and can run the ring as a
 * timed countdown. startCountDown starts a linear ProgressAnimation. Its applyTransformation
 * writes animationProgress, from 0 to 1, into the shared field and calls invalidate. onDraw turns
 * that field into the ring's sweep angle. setText measures the text once with the shared paint at
 * the current textSize, and onDraw reuses those cached sizes to centre the text.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

public class CircleProgressAndTextView
        extends View {

    private int progressColor;

    private String text;

    private String subText;

    /**
     * Distance from the top of the text box to the baseline: leading minus ascent, where ascent is
     * negative. setText computes it.
     */
    private float textBaselineOffset;

    /**
     * Pixel width of text at textSize, measured in setText.
     */
    private float textWidth;

    /**
     * Full line height: descent minus ascent, from the same font metrics.
     */
    private float textHeight;

    /**
     * Used with subTextHeight only by the two-line layout in onDraw, to place subText.
     */
    private float subTextWidth;

    private float subTextHeight;

    private int textSize;

    private int subTextSize;

    /**
     * Countdown length in seconds. It also scales the sweep formula in onDraw, whose denominator
     * is countDownSeconds + progressOffset.
     */
    private float countDownSeconds = 10f;

    /**
     * When true the ring shrinks from full as the animation runs. When false it grows from empty.
     */
    private boolean countDown = false;

    private boolean twoLines = false;

    /**
     * Animation fraction from 0 to 1, written by ProgressAnimation and read by onDraw.
     */
    private float animationProgress;

    /**
     * Seconds added to both numerator and denominator of the sweep fraction. startCountDown resets
     * it to 0.
     */
    private float progressOffset;

    /**
     * Ring thickness in px. arcBounds is inset by half of it so the stroke stays inside the view.
     */
    private final int strokeWidth;

    private final RectF arcBounds;

    private final Paint paint;

    public CircleProgressAndTextView(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);

        // All sizes are given in dp and converted to pixels once, so the ring and text scale with
        // screen density.
        this.progressColor = ResourceUtils.getColorById(R.color.common_component_color);
        this.strokeWidth   = ResourceUtils.dpToPx(6);
        this.textSize      = ResourceUtils.dpToPx(40);
        this.subTextSize   = ResourceUtils.dpToPx(14);
        this.arcBounds     = new RectF();
        this.paint         = new Paint();
    }

    /**
     * Switches to countdown mode and animates the ring from full to empty over the given seconds.
     */
    public final void startCountDown(float countDownSeconds) {

        setCountDown(true);

        this.countDownSeconds = countDownSeconds;

        this.progressOffset = 0;

        // Cancels any running animation, so only the new one writes animationProgress.
        this.clearAnimation();

        final ProgressAnimation anim = new ProgressAnimation();
        anim.setInterpolator(new LinearInterpolator());
        // Example: 30.5 seconds gives 30500 ms. The linear interpolator moves the ring at a
        // constant speed.
        final long duration = (long) (countDownSeconds * 1000);
        anim.setDuration(duration);
        startAnimation(anim);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // On a non-square view everything is laid out in the smaller side's square at the
        // top-left. A 200x300 view draws a 200 px circle there.
        if (width != height) {
            int size = Math.min(width, height);
            width = size;
            height = size;
        }
        paint.setAntiAlias(true);

        canvas.drawColor(Color.TRANSPARENT);

        // Integer division: a 17 px stroke gives an 8 px inset.
        arcBounds.left   = strokeWidth / 2;
        arcBounds.top    = strokeWidth / 2;
        arcBounds.right  = width - strokeWidth / 2;
        arcBounds.bottom = height - strokeWidth / 2;

        // First fill the disc white, then draw a white stroke as the track the progress arc is
        // painted over.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The arc starts at -90 degrees, which is 12 o'clock, and runs clockwise. With 10 s,
        // offset 0 and progress 0.25, a countdown sweeps 360*(7.5/10) = 270 degrees and a count-up
        // sweeps 90.
        if (countDown) {
            final float sweepAngle = 360f * ((countDownSeconds * (1 - animationProgress) + progressOffset) / (countDownSeconds + progressOffset));
            canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        } else {
            final float sweepAngle = 360f * ((countDownSeconds * animationProgress + progressOffset) / (countDownSeconds + progressOffset));
            canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        }

        paint.setColor(ResourceUtils.getColorById(R.color.common_dusk));
        // Text is drawn only when non-null and non-empty, so drawText never receives a null text.
        if (text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(true);
            // The pair is centred as a unit. The main text ends at width/2 + (textWidth -
            // subTextWidth)/2, which is exactly where subText begins. subText's baseline is lower,
            // nearer the bottom of the main text.
            if (twoLines) {
                paint.setTextSize( textSize );
                canvas.drawText(text, width / 2 - ( textWidth + subTextWidth ) / 2, height / 2 - textHeight / 2 + textBaselineOffset, paint);
                paint.setFakeBoldText(false);
                paint.setTextSize( subTextSize );
                canvas.drawText(subText, width / 2 + textWidth / 2 - subTextWidth / 2, height / 2 + textHeight / 2 - subTextHeight / 2, paint);
            } else {
                paint.setTextSize( textSize );
                // Placing the box top at height/2 - textHeight/2 and adding the baseline offset
                // centres the text vertically.
                canvas.drawText(text, width / 2 - textWidth / 2, height / 2 - textHeight / 2 + textBaselineOffset, paint);
            }
        }
    }

    public void setCircleProgressColor(int color) {
        this.progressColor = color;
    }

    public void setCountDown(boolean isCountDown) {
        this.countDown = isCountDown;
    }

    public void setText(String text) {

        this.text = text;

        // Metrics are taken at textSize because onDraw draws the main text at that size. The
        // cached width and height match only the size in effect when setText ran.
        paint.setTextSize(this.textSize);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textBaselineOffset = fontMetrics.leading - fontMetrics.ascent;

        textWidth  = paint.measureText(this.text);

        textHeight = fontMetrics.descent - fontMetrics.ascent;

        invalidate();
    }

    /**
     * Changes the size used by onDraw and by the next setText. The width and height cached by the
     * last setText stay as they were.
     */
    public void setTextSize(int size) {
        textSize = size;
    }

    /**
     * Applies no transform to the view. It only forwards interpolated time to animationProgress
     * and requests a redraw on every frame.
     */
    private final class ProgressAnimation
            extends Animation {

        private ProgressAnimation() {
        }

        @Override
        protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
            animationProgress = interpolatedTime;
            invalidate();
        }

        @Override
        public final void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
