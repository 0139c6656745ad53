package bodybuilding.abs.fitness.sixpack.chest.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log: the error and warning calls log at those levels, the others
 * at debug or info. A null message is logged as "null".
 */
public final class Logger {
    private static final String TAG = "Logger";

    /**
     * Used inside catch blocks that do not pass the exception on; only the tag is known.
     */
    public static void logErrorTagged(String tag) {
        Log.e(tag, "error");
    }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logLabelledText(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logLabelled(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logText(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
