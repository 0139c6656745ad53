/*
 * Draws a horizontal gradient bar from a bitmap resource, with tick marks and labels at
 * splitPoints below it. When progress is non-zero it adds a marker above the bar: a triangle
 * pointer, a pill badge showing the value, and the des text. All three are tinted with the bar's
 * pixel colour at that position. Values map linearly from startProgress to maxProgress across the
 * measured width minus sideMargin. onMeasure sets labelHeight, which onDraw uses to place the bar
 * vertically. Setters only store values and do not request a redraw.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GradientProgress extends View {

    /**
     * Upper end of the value range, rounded to one decimal by setMaxProgress.
     */
    private float maxProgress = 100f;

    private float progress = 0f;

    /**
     * Lower end of the value range. It maps to the bar's left edge.
     */
    private float startProgress;

    /**
     * Values at which ticks and labels are drawn. setSplitPoint replaces the whole list.
     */
    List<Float> splitPoints = new ArrayList<>();

    private String des = "";

    /**
     * Total horizontal margin, half on each side of the bar. It is also the width of the value
     * badge.
     */
    private float sideMargin;

    private float barHeight;

    private float valueTextSize;

    private float desTextSize;

    private int valueColor;

    private float gap;

    /**
     * Pixel height of the axis labels. onMeasure sets it only when the height is not EXACTLY;
     * otherwise it stays 0.
     */
    private int labelHeight;

    private Path thumbPath = new Path();

    private Paint splitLinePaint;

    private Paint thumbPaint;

    private Paint valuePaint;

    private float thumbSize;

    private float axisTextSize;

    private float  bottomMargin;

    /**
     * Shared scratch rectangle for text measurement, reused in every draw and measure.
     */
    Rect   textBounds = new Rect();

    private Paint  axisPaint;

    /**
     * The gradient image. It is drawn as the bar and also sampled per pixel for the marker colour.
     */
    private Bitmap progressBitmap;

    public GradientProgress(Context context) {
        this(context, null);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        sideMargin    = ResourceUtils.dpToPx(38);
        barHeight     = ResourceUtils.dpToPx(16);
        valueTextSize = ResourceUtils.dpToPx(12);
        desTextSize   = ResourceUtils.dpToPx(12);
        valueColor    = Color.WHITE;
        gap           = ResourceUtils.dpToPx(2);

        // Density-scaled pixel sizes, computed by multiplying by the density directly.
        axisTextSize  = ResourceUtils.getDensity() * 12f;
        bottomMargin  = ResourceUtils.getDensity() * 5f;
        axisPaint     = new Paint();
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_app_health_progressbar);

        splitLinePaint = new Paint();
        splitLinePaint.setAntiAlias(true);
        splitLinePaint.setColor(Color.parseColor("#0d000000"));
        // The tick stroke is as thick as the bitmap is tall, so each tick spans the bar's full
        // height.
        splitLinePaint.setStrokeWidth(progressBitmap.getHeight());

        // The triangle pointer is 80% of the bar's height.
        thumbSize = progressBitmap.getHeight() * 0.8f;
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueColor);

        axisPaint.setAntiAlias(true);
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setColor(ResourceUtils.getColorById(R.color.COLOR_BEC9CE));
    }

    public String getDes() {
        return this.des;
    }

    public float getMaxProgress() {
        return this.maxProgress;
    }

    public float getProgress() {
        return this.progress;
    }

    public List<Float> getSplitPoint() {
        return this.splitPoints;
    }

    public float getStartProgress() {
        return this.startProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = progressBitmap.getWidth();

        // Rescales the bitmap to fill the width between margins, keeping its height. Example:
        // measured width 700 and sideMargin 76 give a 624 px wide bitmap. Later draws skip scaling
        // while the widths match.
        if (getMeasuredWidth() != width + sideMargin) {
            progressBitmap = Bitmap.createScaledBitmap(progressBitmap, (int) (getMeasuredWidth() - sideMargin), progressBitmap.getHeight(), false);
        }

        // The bar sits above the bottom margin and the label row.
        canvas.drawBitmap(progressBitmap, sideMargin / 2f, getMeasuredHeight() - progressBitmap.getHeight() - bottomMargin - labelHeight, new Paint());

        // Pixels per value unit. With start 0, max 100 and a 600 px bar this is 6, so split point
        // 25 lands at offsetX 150.
        float widthPerValue = (getMeasuredWidth() - sideMargin) / (maxProgress - startProgress);
        for (int i = 0; i < splitPoints.size(); i++) {

            final Float point = splitPoints.get(i);

            final float offsetX =(point - startProgress) * widthPerValue;

            // A 3dp wide tick at the vertical centre of the bar.
            canvas.drawLine(offsetX + sideMargin / 2f  , getMeasuredHeight() - labelHeight - bottomMargin - progressBitmap.getHeight() / 2, offsetX + sideMargin / 2f  + ResourceUtils.dpToPx(3), getMeasuredHeight() - labelHeight - bottomMargin - progressBitmap.getHeight() / 2, splitLinePaint);
            axisPaint.getTextBounds(String.valueOf(point), 0, String.valueOf(point).length(), textBounds);
            // The label is centred under the tick, with its baseline at the very bottom of the
            // view.
            canvas.drawText(String.valueOf(point), offsetX + sideMargin / 2f + ResourceUtils.dpToPx(3) / 2 - textBounds.width() / 2, getMeasuredHeight(), axisPaint);
        }

        // A progress of exactly 0 hides the whole marker: pointer, badge and texts.
        if (this.progress != 0) {

            float horizontalOffset = (getMeasuredWidth() - sideMargin) / (maxProgress - startProgress) * (progress - startProgress);

            // Clamps to the bar, so a progress below start or above max pins to the left or right
            // end.
            horizontalOffset = Math.max(0, horizontalOffset);

            horizontalOffset = Math.min( horizontalOffset, getMeasuredWidth() - sideMargin );

            // The badge row is as tall as the larger of barHeight and desTextSize. The triangle
            // sits one gap below it, with its tip pointing down toward the bar.
            final float topHeight = Math.max(barHeight, desTextSize);
            thumbPath.reset();
            thumbPath.moveTo(horizontalOffset + sideMargin / 2f + ResourceUtils.dpToPx(3) / 2, topHeight + gap + thumbSize);
            thumbPath.lineTo(horizontalOffset + sideMargin / 2f + ResourceUtils.dpToPx(3) / 2 + thumbSize / 2, topHeight + gap);
            thumbPath.lineTo(horizontalOffset + sideMargin / 2f + ResourceUtils.dpToPx(3) / 2 - thumbSize / 2, topHeight + gap);
            thumbPath.close();

            // Caps x 5dp short of the bitmap's right edge so getPixel stays inside the bitmap. The
            // colour is sampled at mid height.
            final int x = (int) Math.min( horizontalOffset, progressBitmap.getWidth() - ResourceUtils.dpToPx(5));

            final int pixel = progressBitmap.getPixel(x, progressBitmap.getHeight() / 2);

            thumbPaint.setColor(pixel);

            canvas.drawPath(thumbPath, thumbPaint);
            // The badge spans sideMargin from the marker's x. Because the bar starts at
            // sideMargin/2, its centre lines up with the pointer. A corner radius of half the
            // smaller side gives a pill shape.
            canvas.drawRoundRect(new RectF(horizontalOffset + ResourceUtils.dpToPx(3) / 2, 0, horizontalOffset + ResourceUtils.dpToPx(3) / 2 + sideMargin, barHeight), Math.min(barHeight, sideMargin) / 2, Math.min(barHeight, sideMargin) / 2, thumbPaint);

            // Progress is stored with one decimal, so this reads like 72.5 or 3.0.
            final String progressStr = String.valueOf(progress);

            valuePaint.setTextSize(valueTextSize);
            valuePaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);

            valuePaint.setColor(valueColor);
            // The value is centred on the marker, nudged 1dp left. A baseline at barHeight/2 plus
            // half the text height centres it vertically in the badge.
            canvas.drawText(progressStr, horizontalOffset + sideMargin / 2f + ResourceUtils.dpToPx(3) / 2 - textBounds.width() / 2 - ResourceUtils.dpToPx(1), barHeight / 2 + (textBounds.height()/2), valuePaint);
            valuePaint.setTextSize(desTextSize);
            valuePaint.setColor(pixel);
            valuePaint.getTextBounds(des, 0, des.length(), textBounds);

            // des goes right of the badge unless it would pass the view's right edge; in that case
            // it goes left of the badge.
            if (horizontalOffset + sideMargin  + ResourceUtils.dpToPx(3) / 2 + gap + textBounds.width() > getMeasuredWidth()) {
                canvas.drawText(des, horizontalOffset + ResourceUtils.dpToPx(3) / 2 - gap - textBounds.width(), barHeight / 2 + (textBounds.height()/2), valuePaint);
            } else {
                canvas.drawText(des, horizontalOffset + sideMargin  + ResourceUtils.dpToPx(3) / 2 + gap, barHeight / 2 + (textBounds.height()/2), valuePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact width, use the bitmap's natural width plus margins.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthVal = (int) (progressBitmap.getWidth() + sideMargin);
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Label height is measured from the bounds of "0". The height sums the bar, pointer,
            // badge row, gap, bottom margin and labels.
            axisPaint.getTextBounds("0", 0, 1, textBounds);
            labelHeight = textBounds.height();
            heightVal = (int) (progressBitmap.getHeight() + thumbSize + Math.max(barHeight, desTextSize) + gap + bottomMargin + labelHeight);
        }

        setMeasuredDimension(widthVal, heightVal);
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setMaxProgress(float maxProgress) {
        // Rounds half-up to one decimal, for example 72.46 becomes 72.5. The exact binary value of
        // the float is rounded.
        this.maxProgress = (float) new BigDecimal( maxProgress ).setScale( 1, BigDecimal.ROUND_HALF_UP ).doubleValue();
    }

    public void setProgress(float progress) {
        this.progress = (float) new BigDecimal( progress ).setScale( 1, BigDecimal.ROUND_HALF_UP ).doubleValue();
    }

    public void setSplitPoint(List<Float> splitPoint) {
        this.splitPoints = splitPoint;
    }

    public void setStartProgress(float startProgress) {
        // Must stay below maxProgress, because onDraw divides by maxProgress - startProgress.
        this.startProgress = startProgress;
    }
}
