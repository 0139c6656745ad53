package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One line of a LineChart: its points and how they are drawn.
 */
public class ChartLineDataSet {

    /** How the points are joined: straight segments, or a smooth curve through them. */
    public enum Mode {
        LINEAR,
        CURVED
    }

    List<Entry> values;

    int color = Color.rgb(120, 144, 156);

    /** In dp; 0 draws no line. */
    float lineWidth = 1f;

    boolean drawCircles = true;

    int valueTextColor = Color.DKGRAY;

    AxisValueFormatter valueFormatter;

    Drawable fillDrawable;

    /** Draws each point's value above it. */
    public boolean drawValues = true;

    public Mode mode = Mode.LINEAR;

    /** Colour of the inner dot of each circle. */
    public int circleHoleColor = Color.WHITE;

    /** Circle colours, used point by point in turn; when null or empty the line colour is used. */
    public List<Integer> circleColors;

    /** In pixels. */
    public float circleRadius = ChartUtils.convertDpToPixel(4f);

    /** Fills the area between the line and the bottom of the chart. */
    public boolean drawFilled;

    /** The chart draws no legend, so the label is not shown. */
    public ChartLineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Drops the circle colours, so the circles take the line colour until new ones are set. */
    public void resetColors() {
        circleColors = null;
    }

    /** Line width in dp; 0 hides the line but keeps the fill, circles and values. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /** Does nothing: a tap on the chart marks no points. */
    public void disableHighlight() {
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /** Gives the text of each point's value. */
    public void setValueFormatter(AxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Drawn, stretched over the chart area, inside the filled area; null fills with the line colour. */
    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    int circleColorAt(int index) {
        return circleColors == null || circleColors.isEmpty() ? color : circleColors.get(index % circleColors.size());
    }
}
