package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

/**
 * The x axis of a LineChart, along the bottom of the chart area. It labels each whole x position
 * that holds data.
 */
public class ChartXAxis extends LineChart.Axis {

    /** The edge of the chart area the axis runs along: only the bottom. */
    public enum Position {
        BOTTOM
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

    /** Draws a line along the bottom of the chart area. */
    public void enableBottomLine() {
        drawBottomLine = true;
    }

    public void setValueFormatter(ChartValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
