/*
 * Formats a chart value as its plain float text, prefixed by three spaces for every two characters
 * of that text, counted with rounding up.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import bodybuilding.abs.fitness.sixpack.chest.widget.chart.AxisValueFormatter;

final class AxisLabelPadder implements AxisValueFormatter {

    private final HealthFragment fragment;

    AxisLabelPadder(HealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String format(float value) {
        String source = String.valueOf(value);
        StringBuffer sb = new StringBuffer("");
        // For 65.5 the text has 4 characters, giving 2 groups, so six spaces precede it.
        int count = (int) Math.ceil(source.length() / 2d);
        for (int i = 0; i < count; i++) {
            sb.append("   ");
        }

        sb.append(source);
        return sb.toString();
    }
}
