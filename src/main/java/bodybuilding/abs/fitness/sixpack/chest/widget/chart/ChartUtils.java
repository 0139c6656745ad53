/*
 * Converts dp to pixels with the system display density, so no view or context is needed.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

import android.content.res.Resources;

/**
 * Unit conversions for the chart.
 */
public final class ChartUtils {

    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
