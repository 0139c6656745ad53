package bodybuilding.abs.fitness.sixpack.chest;

import android.app.Application;
import android.content.pm.Signature;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import bodybuilding.abs.fitness.sixpack.chest.receiver.SystemDialogObserver;
import bodybuilding.abs.fitness.sixpack.chest.receiver.TimeTickNotifier;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part in tests. Robolectric runs every test in one JVM and keeps the app's static fields from the
 * tests before, while a device starts each run in a fresh process: reset() empties the process-wide singletons
 * (the prefs cache, the tick and system-dialog receivers, the started-activity count). clockAt() sets the
 * device clock's local time: Robolectric's clock does not drive java.util.Calendar, so the default time zone
 * is shifted until "now" reads the wanted hour and minute.
 */
public final class FreshProcess {

    public static void reset() throws Exception {
        set(TimeTickNotifier.class, null, "instance", null);
        set(SystemDialogObserver.class, null, "instance", null);
        set(FitnessApplication.class, null, "startedActivities", 0);
        set(PrefsManager.class, PrefsManager.getInstance(), "prefs", null);
        set(PrefsManager.class, PrefsManager.getInstance(), "editor", null);
    }

    /** What a device always has and Robolectric leaves unset: an ANDROID_ID and the installed app's signature. */
    public static void identify(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c0a9e1b2d4c6f");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a1b2c3d")};
    }

    /** Local time now reads hour:minute:00 (today or the next/previous day); returns that instant. */
    public static long clockAt(int hour, int minute) {
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        long offset = TimeUnit.MINUTES.toMillis(hour * 60 + minute) - Math.floorMod(now, day);
        if (offset >= day / 2) {
            offset -= day;
        } else if (offset < -day / 2) {
            offset += day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Device"));
        return now;
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
