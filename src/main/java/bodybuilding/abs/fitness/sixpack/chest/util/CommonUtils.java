package bodybuilding.abs.fitness.sixpack.chest.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Null and empty checks, and reading a bitmap from the assets.
 */
public final class CommonUtils {
    /**
     * Time of the last accepted tap, for the callers' fast-click guard.
     */
    public static long lastClickTime;

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * True when every argument is non-null; a null array counts as not all present.
     */
    public static boolean allNotNull(Object... objects) {
        if (objects == null) {
            return false;
        }
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when the text has at least one non-whitespace character.
     */
    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isNullOrBlank(String text) {
        return !isNotBlank(text);
    }

    /**
     * Decodes an image from the assets, e.g. "actions/12/icon.png". Returns null when the file is
     * missing or cannot be decoded.
     */
    public static Bitmap loadAssetBitmap(String assetPath) {
        InputStream in = null;
        try {
            in = FitnessApplication.getInstance().getAssets().open(assetPath);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.logThrowable(e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
