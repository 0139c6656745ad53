package bodybuilding.abs.fitness.sixpack.chest.util;

/**
 * Weight (kg / lb) and length (cm / inch) conversions.
 */
public final class UnitConverter {
    private static final float LB_PER_KG = 2.2046f;
    private static final float CM_PER_INCH = 2.54f;

    public static float lbToKg(float lb) {
        return lb / LB_PER_KG;
    }

    public static float kgToLb(float kg) {
        return kg * LB_PER_KG;
    }

    public static float cmToInches(float cm) {
        return cm / CM_PER_INCH;
    }

    public static float inchesToCm(float inches) {
        return inches * CM_PER_INCH;
    }

    /**
     * Digits after the '.', e.g. "5.25" gives 2 and "5" or "5." give 0.
     */
    public static int countDecimals(String number) {
        int dot = number.indexOf('.');
        return dot < 0 ? 0 : number.length() - dot - 1;
    }
}
