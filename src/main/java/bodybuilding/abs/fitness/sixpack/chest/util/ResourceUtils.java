/*
 * Reads display and resource values through the application's Resources and caches the screen
 * density after its first lookup.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;

public final class ResourceUtils {
    public static int screenWidth;
    private static float density;

    public static float getDensity() {
        // Zero, the field default, marks the cache as not yet filled.
        if (density <= 0f) {
            density = FitnessApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int dpToPx(float dp) {
        // Scales by density and rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5,
        // which rounds to 5.
        return Math.round(getDensity()*dp);
    }

    public static int getColorById(int colorId) {
        return FitnessApplication.getInstance().getResources().getColor(colorId);
    }

    public static String getStringFormatted(int resId, Object... args) {
        return FitnessApplication.getInstance().getResources().getString(resId, args);
    }
}
