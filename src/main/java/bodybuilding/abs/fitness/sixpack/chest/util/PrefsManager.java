/*
 * Wraps one private SharedPreferences file behind an eagerly created singleton that opens the file
 * on first use. Every getter and setter is synchronized on the instance and calls ensureInit
 * first, so the preferences and the single shared editor are created once even under concurrent
 * calls.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.content.SharedPreferences;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;

public final class PrefsManager {
    private static final PrefsManager instance = new PrefsManager();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public static PrefsManager getInstance() {
        return instance;
    }

    /**
     * Needs FitnessApplication.getInstance() to be non-null on the first call, and later calls
     * reuse the same prefs and editor.
     */
    private void ensureInit() {
        if (prefs == null) {
            prefs = FitnessApplication.getInstance().getSharedPreferences("bodybuilding.abs.fitness.sixpack.chest.SharedPreferences", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public final synchronized int getInt(String name, int defaultValue) {
        ensureInit();
        return prefs.getInt(name, defaultValue);
    }

    public final synchronized long getLong(String name, long defaultValue) {
        ensureInit();
        return prefs.getLong(name, defaultValue);
    }

    public final synchronized String getString(String name, String defaultValue) {
        ensureInit();
        return prefs.getString(name, defaultValue);
    }

    public final synchronized boolean getBoolean(String name, boolean defaultValue) {
        ensureInit();
        return prefs.getBoolean(name, defaultValue);
    }

    public final synchronized void putInt(String name, int value) {
        ensureInit();
        editor.putInt(name, value);
        // commit writes to disk synchronously, so the value is stored by the time putInt returns,
        // and its boolean result is not checked.
        editor.commit();
    }

    public final synchronized void putLong(String name, long value) {
        ensureInit();
        editor.putLong(name, value);
        editor.commit();
    }

    public final synchronized void putString(String name, String value) {
        ensureInit();
        editor.putString(name, value);
        editor.commit();
    }

    public final synchronized void putBoolean(String name, boolean value) {
        ensureInit();
        editor.putBoolean(name, value);
        editor.commit();
    }
}
