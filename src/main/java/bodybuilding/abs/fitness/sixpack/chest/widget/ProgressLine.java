/*
 * Draws a segmented horizontal progress line. segmentRatios divide the width, minus the gaps, into
 * segments painted in the unpassed colour. A single passed-colour rectangle from the left edge
 * then covers every segment before passedIndex in full, plus passedFraction of the segment at
 * passedIndex. onMeasure caches the usable width and height for onDraw and getPassedWidth. The
 * public fields are set directly, and nothing here redraws when they change.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;

import java.util.ArrayList;

public class ProgressLine extends View {

    private static final String TAG = ProgressLine.class.getSimpleName();

    /**
     * Index of the segment currently in progress. When the XML attribute is absent it is 1.
     */
    public int passedIndex = 0;

    private float segmentGap = 2;

    private int backgroundColor = Color.TRANSPARENT;

    private int passedColor = Color.BLUE;

    private int unPassedColor = Color.GRAY;

    private Paint paint;

    private float availableWidth;

    private float viewHeight;

    /**
     * Fraction, 0 to 1, of the segment at passedIndex already passed.
     */
    public float passedFraction = 0f;

    /**
     * Each ratio is a share of the width left after the gaps, so ratios summing to 1 fill the line
     * exactly.
     */
    public ArrayList<Float> segmentRatios = new ArrayList<>();

    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);

        passedIndex = typedArray.getInteger(R.styleable.ProgressLine_progressLinePassedIndex, 1);

        backgroundColor = typedArray.getColor(R.styleable.ProgressLine_progressLineTrackColor, Color.TRANSPARENT);

        passedColor = typedArray.getColor(R.styleable.ProgressLine_progressLineSpentColor, Color.BLUE);

        unPassedColor = typedArray.getColor(R.styleable.ProgressLine_progressLineRemainColor, Color.GRAY);

        float gapSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                context.getResources().getDisplayMetrics());

        segmentGap = typedArray.getDimension(R.styleable.ProgressLine_progressLineGap, gapSize);

        typedArray.recycle();

        paint = new Paint();

        paint.setColor(passedColor);
    }

    /**
     * Example: availableWidth 302, gap 2, ratios [0.5, 0.5] leave 300 usable px. With passedIndex
     * 1 and passedFraction 0.4 the result is 150 + 2 + 150 * 0.4 = 212.
     */
    private float getPassedWidth() {
        float sum = 0;

        if (!CommonUtils.isNullOrEmpty(segmentRatios)) {

            for (int i = 0; i < segmentRatios.size(); i++) {

                if (i < passedIndex) {
                    // A passed segment counts its own width plus the following gap, so the passed
                    // rectangle reaches the next segment's start.
                    sum += segmentRatios.get(i) * (availableWidth - ((segmentRatios.size() - 1) * segmentGap)) + segmentGap;
                } else if (i == passedIndex) {
                    sum += segmentRatios.get(i) * (availableWidth - ((segmentRatios.size() - 1) * segmentGap)) * passedFraction;
                }
            }
        }

        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With no ratios nothing is drawn, not even the background colour.
        if (CommonUtils.isNullOrEmpty(segmentRatios)) {
            return;
        }

        canvas.drawColor(backgroundColor);

        float segmentStart = 0;

        float segmentEnd = 0;

        for (int i = 0; i < segmentRatios.size(); i++) {

            paint.setColor(unPassedColor);

            // The first segment starts at 0. Each later one starts one gap after the previous end.
            segmentStart = segmentEnd == 0 ? 0 : segmentEnd + segmentGap;

            segmentEnd = segmentStart + (CommonUtils.isNotEmpty(segmentRatios) ? segmentRatios.get(i) * (availableWidth - ((segmentRatios.size() - 1) * segmentGap)) : 0);

            canvas.drawRect(segmentStart, 0, segmentEnd, viewHeight, paint);

            paint.setColor(passedColor);

            // The passed rectangle is painted over the segments drawn so far, so passed segments
            // and gaps show in the passed colour.
            canvas.drawRect(0, 0, getPassedWidth(), viewHeight, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Horizontal padding is excluded from the width the segments share.
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        viewHeight = getMeasuredHeight();

    }

    public void setPassedColor(int passedColor) {
        this.passedColor = passedColor;
    }

    public void setUnPassedColor(int unPassedColor) {
        this.unPassedColor = unPassedColor;
    }
}
