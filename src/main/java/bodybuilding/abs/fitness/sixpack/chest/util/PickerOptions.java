package bodybuilding.abs.fitness.sixpack.chest.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Labels for the time wheels. The position of a label is its value, so a picked position is
 * stored directly as the hour or minute.
 */
public final class PickerOptions {

    /**
     * "00" to "23".
     */
    public static List<String> getHourOptions() {
        return numberLabels(24);
    }

    /**
     * "00" to "59".
     */
    public static List<String> getTimeOptions() {
        return numberLabels(60);
    }

    private static List<String> numberLabels(int count) {
        List<String> labels = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            labels.add(String.format(Locale.US, "%02d", i));
        }
        return labels;
    }
}
