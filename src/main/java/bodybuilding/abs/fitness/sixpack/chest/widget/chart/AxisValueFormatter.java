package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

/**
 * Gives the text drawn above a data point of a line.
 */
public interface AxisValueFormatter {

    /**
     * @param value the y value of the point.
     */
    String format(float value);
}
