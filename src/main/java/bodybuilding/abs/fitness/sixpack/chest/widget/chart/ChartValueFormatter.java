package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

/**
 * Gives the text of an x-axis label.
 */
public interface ChartValueFormatter {

    /**
     * @param value the x position of the label; the chart asks only for whole positions that
     *              hold data.
     */
    String formatXValue(float value);
}
