package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

/**
 * The x axis of a LineChart. It labels each whole x position that holds data.
 */
public class ChartXAxis extends LineChart.Axis {

    /** The edge of the chart area the axis runs along. */
    public enum Position {
        BOTTOM,
        TOP
    }

    public Position position = Position.BOTTOM;

    boolean avoidFirstLastClipping;

    boolean gridDashed;

    boolean drawBottomLine;

    ChartValueFormatter valueFormatter;

    /** Keeps the labels at the two ends from running past the chart area. */
    public void avoidFirstLastClipping() {
        avoidFirstLastClipping = true;
    }

    /** Draws the vertical grid lines dashed. */
    public void enableGridDashedLine() {
        gridDashed = true;
    }

    /** Draws a line along the bottom of the chart area, whatever the axis position. */
    public void enableBottomLine() {
        drawBottomLine = true;
    }

    public void setValueFormatter(ChartValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
