package bodybuilding.abs.fitness.sixpack.chest.widget.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lines a LineChart shows, drawn in the given order (the last one on top).
 */
public class ChartLineData {

    final List<ChartLineDataSet> dataSets;

    public ChartLineData(ChartLineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartLineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
