/*
 * Draws line data set by setData into a view and lets the user pan and zoom it.
 * notifyDataSetChanged scans every entry for the x and y ranges; the visible window is kept as
 * zoom factors over those ranges plus the value at the left and bottom edges, and
 * normalizeViewport clamps it after each change. Each draw computes the chart area in pixels, maps
 * values into it, and paints grid, fills and lines, axis lines, circles with values, then labels,
 * in that order. Touch events pan that window directly or pass pinches to zoom. The paints and the
 * path are shared scratch objects reused by each drawing step.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A line chart: lines through the data points over a left value axis and an x axis, with optional
 * grid, fill, circles and value labels. When only part of the x range fits (see
 * setVisibleXRangeMaximum or zoom), a drag moves along it and a pinch zooms.
 */
public class LineChart extends View {

    /**
     * A part of the chart that can be switched off. The legend, the description and the right axis
     * are only this: the chart draws none of them.
     */
    public static class Component {

        boolean enabled = true;

        public void disable() {
            enabled = false;
        }
    }

    /** What both axes share: the axis line, grid lines and labels. */
    public static class Axis extends Component {

        public int axisLineColor = Color.GRAY;

        public int gridColor = Color.LTGRAY;

        int textColor = Color.DKGRAY;

        boolean drawAxisLine;

        boolean drawGridLines = true;

        /**
         * Also changes layout: computeContentRect reserves no margin for labels drawn inward.
         */
        boolean labelsInward;

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void enableAxisLine() {
            drawAxisLine = true;
        }

        public void setDrawGridLines(boolean drawGridLines) {
            this.drawGridLines = drawGridLines;
        }

        /** Draws the labels inside the chart area, next to the axis line, instead of outside it. */
        public void offsetLabelsInward() {
            labelsInward = true;
        }
    }

    /** A value axis. Unless a bound is set, the data's range with a margin is shown. */
    public static class YAxis extends Axis {

        /**
         * yMin and yMax use the stored bound only while its flag is set, so a bound of 0 is told
         * apart from no bound.
         */
        boolean hasMinimum;

        boolean hasMaximum;

        float minimum;

        float maximum;

        public void setAxisMinimum(float minimum) {
            this.minimum = minimum;
            hasMinimum = true;
        }

        public void setAxisMaximum(float maximum) {
            this.maximum = maximum;
            hasMaximum = true;
        }
    }

    private final YAxis axisLeft = new YAxis();

    private final Component axisRight = new Component();

    private final ChartXAxis xAxis = new ChartXAxis();

    private final Component description = new Component();

    private final Component legend = new Component();

    private ChartLineData data;

    /**
     * Multiplied by density when the chart area is laid out, not when set.
     */
    private float extraBottomOffset;

    private boolean touchEnabled = true;

    private boolean dragEnabled = true;

    private boolean pinchZoom;

    /** 0 means no limit. */
    private float visibleXRangeMaximum;

    /** Data ranges, recomputed by notifyDataSetChanged. */
    private float dataXMin;

    /**
     * Until notifyDataSetChanged runs, the ranges default to 0..1.
     */
    private float dataXMax = 1f;

    private float dataYMin;

    private float dataYMax = 1f;

    /** The visible part: zoom factors over the whole range, and its left and bottom values. */
    private float scaleX = 1f;

    /**
     * Clamped to 1..10 by normalizeViewport, so vertical zoom never shows less than a tenth of the
     * value range.
     */
    private float scaleY = 1f;

    /**
     * The x value at the left edge of the chart area, kept between xMin and xMax minus the visible
     * span.
     */
    private float viewLeft;

    /**
     * The y value at the bottom edge, kept between yMin and yMax minus the visible span.
     */
    private float viewBottom;

    /**
     * The chart area in pixels; it depends on the view size and label widths, so it is recomputed
     * before drawing, zooming and touch handling.
     */
    private final RectF content = new RectF();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused by drawGrid, buildLinePath and drawDataSet in turn; drawDataSet copies it before
     * drawing the fill.
     */
    private final Path path = new Path();

    private final float density;

    private final ScaleGestureDetector scaleDetector;

    /**
     * How far in pixels a finger must move from where it went down before the touch counts as a
     * drag.
     */
    private final int touchSlop;

    /**
     * Where the gesture started; used only for the slop test and the drag direction.
     */
    private float downX;

    private float downY;

    /**
     * The previous finger position; each move pans by the distance from it.
     */
    private float lastX;

    private float lastY;

    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp, used for every size and gap; label text is 10dp and value text 9dp.
        density = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(10 * density);
        valuePaint.setTextSize(9 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The listener turns each scale event into a call to zoom at the fingers' focus point.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // With pinchZoom on, one uniform factor is used for both directions.
                float sx = detector.getScaleFactor();
                float sy = sx;
                if (!pinchZoom) {
                    // Each direction follows the fingers' spread along it.
                    sx = detector.getPreviousSpanX() > 0 ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
                    sy = detector.getPreviousSpanY() > 0 ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
                }
                // Factors compound over a gesture: two events of 1.1 give a total zoom of 1.21.
                zoom(sx, sy, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public Component getAxisRight() {
        return axisRight;
    }

    public ChartXAxis getXAxis() {
        return xAxis;
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    /**
     * The ranges are read now, so entries changed later need another notifyDataSetChanged.
     */
    public void setData(ChartLineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ChartLineData getData() {
        return data;
    }

    /** Extra space under the chart, in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /** True: a pinch zooms both directions alike; false: each direction on its own. */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        // A value of 0 or less removes the limit; with data 0..30 and a range of 7, the lowest
        // zoom becomes 30/7, about 4.29.
        visibleXRangeMaximum = range;
        normalizeViewport();
        invalidate();
    }

    /** Rereads the data's ranges after the data or its values changed, and redraws. */
    public void notifyDataSetChanged() {
        // Starting from the opposite extremes lets the first entry set all four bounds.
        dataXMin = Float.MAX_VALUE;
        dataXMax = -Float.MAX_VALUE;
        dataYMin = Float.MAX_VALUE;
        dataYMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ChartLineDataSet set : data.dataSets) {
                // A set whose values are null counts as empty, as getEntryCount returns 0 for it.
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.values.get(i);
                    dataXMin = Math.min(dataXMin, entry.getX());
                    dataXMax = Math.max(dataXMax, entry.getX());
                    dataYMin = Math.min(dataYMin, entry.getY());
                    dataYMax = Math.max(dataYMax, entry.getY());
                }
            }
        }
        // Min above max means no entry was seen; both directions fall back to 0..1 so the spans
        // stay positive.
        if (dataXMin > dataXMax) {
            dataXMin = 0;
            dataXMax = 1;
            dataYMin = 0;
            dataYMax = 1;
        }
        // The ranges may have moved, so zoom and position are clamped into them again.
        normalizeViewport();
        invalidate();
    }

    /** Scrolls so that x is at the left edge, as far as the data reaches. */
    public void moveViewToX(float x) {
        // Clamped afterwards: with data 0..30 and 7 units visible, moving to 28 ends at 23.
        viewLeft = x;
        normalizeViewport();
        invalidate();
    }

    /**
     * Multiplies the zoom by scaleX and scaleY, keeping the values under the pixel (x, y) where
     * they are. A view that shows the end of the data keeps showing it.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The pixel pivot is turned into a fraction of the chart area, so the area must be
        // current.
        computeContentRect();
        // The view counts as at the end when its right edge lies within 0.001 of the last x value.
        boolean atEnd = viewLeft + spanX() >= xMax() - 1e-3f;
        // Fraction of the width from the left; at the end it is pinned to 1, so the last value
        // stays at the right edge.
        float fx = atEnd ? 1 : content.width() > 0 ? clamp((x - content.left) / content.width(), 0, 1) : 0;
        // Measured up from the bottom, since values grow upward while pixels grow downward.
        float fy = content.height() > 0 ? clamp((content.bottom - y) / content.height(), 0, 1) : 0;
        float pivotX = viewLeft + fx * spanX();
        float pivotY = viewBottom + fy * spanY();
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        // Clamping the scales first makes the spans used below the final ones.
        normalizeViewport();
        // Puts the pivot back at the same fraction: left 0, span 10, pivot at 0.5 gives 5;
        // doubling the zoom halves the span to 5, so left becomes 2.5.
        viewLeft = pivotX - fx * spanX();
        viewBottom = pivotY - fy * spanY();
        // The new position may lie past the data, so it is clamped again.
        normalizeViewport();
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float xMin() {
        return dataXMin;
    }

    /**
     * A single x value gets a range one unit wide, so spans and divisions never hit zero; all x at
     * 3 gives 3..4.
     */
    private float xMax() {
        return dataXMax > dataXMin ? dataXMax : dataXMin + 1;
    }

    private float yMin() {
        if (axisLeft.hasMinimum) {
            return axisLeft.minimum;
        }
        // The margin is a tenth of the data range but at least 1: data 50..70 shows 48..72, data
        // 0..5 shows -1..6.
        return dataYMin - Math.max(Math.abs(dataYMax - dataYMin) * 0.1f, 1f);
    }

    private float yMax() {
        float max = axisLeft.hasMaximum ? axisLeft.maximum
                : dataYMax + Math.max(Math.abs(dataYMax - dataYMin) * 0.1f, 1f);
        // A fixed maximum at or below the minimum is replaced by the minimum plus one.
        return max > yMin() ? max : yMin() + 1;
    }

    /**
     * The visible width in x units; a zoom of 1 shows the whole range.
     */
    private float spanX() {
        return (xMax() - xMin()) / scaleX;
    }

    private float spanY() {
        return (yMax() - yMin()) / scaleY;
    }

    /** Keeps the zoom within its limits and the visible part within the data. */
    private void normalizeViewport() {
        float fullX = xMax() - xMin();
        // Without a visible-range limit the chart cannot zoom out past the whole range.
        float minScaleX = visibleXRangeMaximum > 0 ? Math.max(1f, fullX / visibleXRangeMaximum) : 1f;
        // Zooming in stops when one x unit fills the chart.
        scaleX = clamp(scaleX, minScaleX, Math.max(minScaleX, fullX));
        scaleY = clamp(scaleY, 1f, 10f);
        // The scales are clamped first because the position limits depend on the spans; at a zoom
        // of 1 both limits equal xMin.
        viewLeft = clamp(viewLeft, xMin(), xMax() - spanX());
        // Axis bounds set since the last call can move yMin and yMax, which this clamps into too.
        viewBottom = clamp(viewBottom, yMin(), yMax() - spanY());
    }

    /**
     * Linear mapping of viewLeft to the left edge: left 2, span 5, width 500 and area left 40 put
     * x 4 at 40 + 2/5*500 = 240.
     */
    private float toPixelX(float x) {
        return content.left + (x - viewLeft) / spanX() * content.width();
    }

    /**
     * Inverted, so viewBottom lands on the bottom edge and larger values go higher.
     */
    private float toPixelY(float y) {
        return content.bottom - (y - viewBottom) / spanY() * content.height();
    }

    private float labelHeight() {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // Ascent is negative, so this is the full line height.
        return fm.descent - fm.ascent;
    }

    private static String formatNumber(float value, int decimals) {
        // Uses the device locale, so the decimal separator follows its language.
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    /** Round values (steps of 1, 2 or 5 times a power of ten) across the visible value range. */
    private List<Float> yLabelValues() {
        List<Float> values = new ArrayList<>();
        float min = viewBottom;
        float max = viewBottom + spanY();
        // About four steps across the visible range, before rounding.
        float rawStep = (max - min) / 4f;
        // The largest power of ten not above the raw step.
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(rawStep)));
        float normalized = rawStep / magnitude;
        // Rounded up to 1, 2, 5 or 10 times that power: a range of 48..72 gives a raw step of 6,
        // so the step is 10 and the labels are 50, 60, 70.
        float step = (normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10) * magnitude;
        // Starts at the first multiple of the step at or above the bottom; the small tolerance
        // keeps a value equal to the top despite float error.
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step * 1e-3f; v += step) {
            values.add(v);
        }
        return values;
    }

    private int yLabelDecimals() {
        List<Float> values = yLabelValues();
        float step = values.size() > 1 ? values.get(1) - values.get(0) : 1f;
        // Enough decimals to show the step: 0.2 needs 1 and 0.05 needs 2; a single label falls
        // back to a step of 1 and no decimals.
        return step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    private float yLabelsWidth() {
        int decimals = yLabelDecimals();
        float width = 0;
        for (float v : yLabelValues()) {
            // The widest label sets the left margin; the values follow the current viewport, so
            // the margin can change while zooming.
            width = Math.max(width, labelPaint.measureText(formatNumber(v, decimals)));
        }
        return width;
    }

    private String xLabel(int x) {
        // Without a formatter the position is printed as a whole number.
        return xAxis.valueFormatter != null ? xAxis.valueFormatter.formatXValue(x) : String.valueOf(x);
    }

    private boolean hasXLabels() {
        return data != null && xAxis.enabled;
    }

    private void computeContentRect() {
        float pad = 4 * density;
        float labelHeight = labelHeight();
        float left = pad;
        float right = getWidth() - pad;
        // Half a label height at the top lets a value label centred on the top edge stay inside
        // the view.
        float top = pad + labelHeight / 2;
        float bottom = getHeight() - pad - extraBottomOffset * density;
        if (hasXLabels() && !xAxis.labelsInward) {
            // Room for one row of x labels under the area, unless they are drawn inside it.
            bottom -= labelHeight + pad;
        }
        if (axisLeft.enabled && !axisLeft.labelsInward) {
            // Room for the widest value label left of the area, unless labels are drawn inside.
            left += yLabelsWidth() + pad;
        }
        // On a view too small for the margins the area collapses to zero size instead of
        // inverting, and nothing is drawn.
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContentRect();
        if (data == null || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Axis bounds can be set without a normalisation, so the viewport is clamped again before
        // values are mapped.
        normalizeViewport();
        // Only whole positions inside both the visible window and the data get labels and grid
        // lines: left 2.3, span 5 and data 0..30 give 3..7.
        int firstX = (int) Math.ceil(Math.max(viewLeft, dataXMin));
        int lastX = (int) Math.floor(Math.min(viewLeft + spanX(), dataXMax));
        int xStep = xLabelStep(firstX, lastX);
        List<Float> yValues = yLabelValues();

        // The grid goes under the lines, axis lines over the fills, circles and values over every
        // line, and labels last.
        drawGrid(canvas, firstX, lastX, xStep, yValues);
        for (ChartLineDataSet set : data.dataSets) {
            drawDataSet(canvas, set);
        }
        drawAxisLines(canvas);
        for (ChartLineDataSet set : data.dataSets) {
            drawCirclesAndValues(canvas, set);
        }
        drawLabels(canvas, firstX, lastX, xStep, yValues);
    }

    /** Every xStep-th whole position is labelled, so the labels do not overlap. */
    private int xLabelStep(int firstX, int lastX) {
        if (!hasXLabels() || lastX < firstX) {
            // No labels or an empty range needs no thinning.
            return 1;
        }
        // The first label's width plus an 8dp gap stands in for every label's width.
        float labelWidth = labelPaint.measureText(xLabel(firstX)) + 8 * density;
        int fitting = Math.max(1, (int) (content.width() / labelWidth));
        // 31 positions with room for 10 labels give a step of 4, labelling the first position and
        // every fourth after it.
        return Math.max(1, (int) Math.ceil((lastX - firstX + 1) / (float) fitting));
    }

    private void drawGrid(Canvas canvas, int firstX, int lastX, int xStep, List<Float> yValues) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        if (xAxis.enabled && xAxis.drawGridLines) {
            linePaint.setColor(xAxis.gridColor);
            // Dashes of 4dp with 4dp gaps.
            linePaint.setPathEffect(xAxis.gridDashed ? new DashPathEffect(new float[]{4 * density, 4 * density}, 0) : null);
            for (int x = firstX; x <= lastX; x += xStep) {
                float px = toPixelX(x);
                path.reset();
                path.moveTo(px, content.top);
                path.lineTo(px, content.bottom);
                canvas.drawPath(path, linePaint);
            }
            // Cleared so later strokes with this paint are solid.
            linePaint.setPathEffect(null);
        }
        if (axisLeft.enabled && axisLeft.drawGridLines) {
            linePaint.setColor(axisLeft.gridColor);
            for (float v : yValues) {
                float py = toPixelY(v);
                // One horizontal line at each value label, across the whole area.
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
        }
    }

    /** Builds the line through the set's points into path; false when it has no points. */
    private boolean buildLinePath(ChartLineDataSet set) {
        // Reset first so the shared path holds only this set's line.
        path.reset();
        int count = set.getEntryCount();
        if (count == 0) {
            return false;
        }
        List<Entry> values = set.values;
        // Points are joined in list order, not sorted by x.
        path.moveTo(toPixelX(values.get(0).getX()), toPixelY(values.get(0).getY()));
        for (int i = 1; i < count; i++) {
            float x = toPixelX(values.get(i).getX());
            float y = toPixelY(values.get(i).getY());
            if (set.mode == ChartLineDataSet.Mode.CURVED) {
                // Each end of a segment leaves along the direction from the point before it to the
                // point after it, which makes the curve smooth through every point.
                Entry before = values.get(Math.max(0, i - 2));
                Entry from = values.get(i - 1);
                Entry after = values.get(Math.min(count - 1, i + 1));
                // Scales the tangent; larger values make the curve bulge more between points.
                float smoothness = 0.2f;
                // For the first segment the point before is the start itself, so the curve leaves
                // heading toward the next point; for the last, the point after is the end itself.
                float c1x = toPixelX(from.getX()) + (x - toPixelX(before.getX())) * smoothness;
                float c1y = toPixelY(from.getY()) + (y - toPixelY(before.getY())) * smoothness;
                float c2x = x - (toPixelX(after.getX()) - toPixelX(from.getX())) * smoothness;
                float c2y = y - (toPixelY(after.getY()) - toPixelY(from.getY())) * smoothness;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return true;
    }

    private void drawDataSet(Canvas canvas, ChartLineDataSet set) {
        if (!buildLinePath(set)) {
            return;
        }
        canvas.save();
        // Clipping keeps parts of the line outside the visible window off the label margins.
        canvas.clipRect(content);
        if (set.drawFilled) {
            // A copy, because the line path is still stroked afterwards; it is closed down to the
            // bottom edge under the last and first points.
            Path fill = new Path(path);
            fill.lineTo(toPixelX(set.values.get(set.getEntryCount() - 1).getX()), content.bottom);
            fill.lineTo(toPixelX(set.values.get(0).getX()), content.bottom);
            fill.close();
            if (set.fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                // The drawable is clipped to the fill shape but stretched over the whole area, so
                // a gradient spans the chart, not only the filled part.
                set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.color);
                // Set after the colour, which would replace it; 85 of 255 is about a third of full
                // opacity.
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        // A stroke width of 0 would still draw a hairline, so no width means no line.
        if (set.lineWidth > 0) {
            linePaint.setStyle(Paint.Style.STROKE);
            // The width is stored in dp and converted here.
            linePaint.setStrokeWidth(set.lineWidth * density);
            linePaint.setColor(set.color);
            canvas.drawPath(path, linePaint);
        }
        // Removes the clip before axis lines and circles, which are drawn unclipped.
        canvas.restore();
    }

    private void drawAxisLines(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        if (axisLeft.enabled && axisLeft.drawAxisLine) {
            linePaint.setColor(axisLeft.axisLineColor);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (xAxis.enabled && xAxis.drawAxisLine) {
            linePaint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
        if (xAxis.enabled && xAxis.drawBottomLine) {
            // Draws the same line as the x axis line, in the same colour.
            linePaint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
    }

    private boolean isVisibleX(float x, float marginPx) {
        float px = toPixelX(x);
        // The margin lets a circle whose centre is just past the edge still show its visible part.
        return px >= content.left - marginPx && px <= content.right + marginPx;
    }

    private void drawCirclesAndValues(Canvas canvas, ChartLineDataSet set) {
        fillPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.values.get(i);
            // Points more than a circle radius outside the area, sideways or vertically, are
            // skipped.
            if (!isVisibleX(entry.getX(), set.circleRadius)) {
                continue;
            }
            float px = toPixelX(entry.getX());
            float py = toPixelY(entry.getY());
            if (py < content.top - set.circleRadius || py > content.bottom + set.circleRadius) {
                continue;
            }
            if (set.drawCircles) {
                // Colours repeat in turn: with 3 colours the fourth point takes the second colour.
                fillPaint.setColor(set.circleColorAt(i));
                canvas.drawCircle(px, py, set.circleRadius, fillPaint);
                fillPaint.setColor(set.circleHoleColor);
                // An inner dot of half the radius in the hole colour makes the circle a ring.
                canvas.drawCircle(px, py, set.circleRadius / 2, fillPaint);
            }
            if (set.drawValues) {
                String text = set.valueFormatter != null ? set.valueFormatter.format(entry.getY())
                        : formatNumber(entry.getY(), 1);
                valuePaint.setColor(set.valueTextColor);
                float above = set.drawCircles ? set.circleRadius : 0;
                // Centred above the point, clear of the circle when one is drawn, plus a 3dp gap.
                canvas.drawText(text, px, py - above - 3 * density, valuePaint);
            }
        }
    }

    private void drawLabels(Canvas canvas, int firstX, int lastX, int xStep, List<Float> yValues) {
        float pad = 4 * density;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        if (hasXLabels()) {
            labelPaint.setColor(xAxis.textColor);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // Inward labels sit with their bottom a pad above the bottom edge; outward ones have
            // their top a pad below it.
            float baseline = xAxis.labelsInward ? content.bottom - pad - fm.descent : content.bottom + pad - fm.ascent;
            for (int x = firstX; x <= lastX; x += xStep) {
                String text = xLabel(x);
                float width = labelPaint.measureText(text);
                float left = toPixelX(x) - width / 2;
                if (xAxis.avoidFirstLastClipping) {
                    // A label that would run past either side is pushed back inside: a 40-pixel
                    // label centred 5 pixels right of the area's left edge starts at that edge.
                    left = clamp(left, content.left, content.right - width);
                }
                canvas.drawText(text, left, baseline, labelPaint);
            }
        }
        // X labels are already drawn, so a disabled left axis only skips the value labels.
        if (!axisLeft.enabled) {
            return;
        }
        // Every value label gets the same decimals, so they line up.
        int decimals = yLabelDecimals();
        labelPaint.setColor(axisLeft.textColor);
        labelPaint.setTextAlign(axisLeft.labelsInward ? Paint.Align.LEFT : Paint.Align.RIGHT);
        // Outward labels are right-aligned a pad left of the area; inward ones left-aligned a pad
        // inside it.
        float x = axisLeft.labelsInward ? content.left + pad : content.left - pad;
        for (float v : yValues) {
            float py = toPixelY(v);
            // Inside the chart a label sits just above its value, clear of the lines; outside
            // it is centred on it.
            float baseline = axisLeft.labelsInward ? py - pad / 2 - fm.descent : py - (fm.ascent + fm.descent) / 2;
            // An inner label whose top would rise above the area is left out.
            if (axisLeft.labelsInward && baseline + fm.ascent < content.top) {
                continue;
            }
            // An inner label that would run into inner x labels along the bottom is left out.
            if (axisLeft.labelsInward && hasXLabels() && xAxis.labelsInward
                    && baseline + fm.descent > content.bottom - pad - (fm.descent - fm.ascent)) {
                continue;
            }
            canvas.drawText(formatNumber(v, decimals), x, baseline, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            // Returning false lets the touch go to other views when touch is off or there is
            // nothing drawn.
            return false;
        }
        // Pan distances are fractions of the area's size, so it must be current.
        computeContentRect();
        // The scale detector sees every event, including those handled below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event is what makes the view receive the rest of the
                // gesture.
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from wherever the first finger left on screen now is.
                int remaining = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
                // Dragging is set on, so the pan resumes after a pinch without a new slop test.
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // Slop is measured as straight-line distance from the down point.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    // A sideways drag belongs to the chart, not to a scrolling parent.
                    if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY) && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && dragEnabled && !scaleDetector.isInProgress() && content.width() > 0 && content.height() > 0) {
                    // Pixels become values: in a 500-pixel area showing 10 units, a 50-pixel move
                    // right shifts the view 1 unit left.
                    viewLeft -= dx / content.width() * spanX();
                    // Moving down raises the bottom value, so the content follows the finger; at a
                    // vertical zoom of 1 the clamp holds it in place.
                    viewBottom += dy / content.height() * spanY();
                    normalizeViewport();
                    invalidate();
                }
                // Updated even when not panning, so a pan that starts later does not jump by the
                // distance already moved.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }
}
