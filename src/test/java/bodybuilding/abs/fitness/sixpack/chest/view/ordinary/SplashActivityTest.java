/*
 * Robolectric tests for the splash screen's start-up routing and its handling of a notification
 * start. A normal start opens the home screen with the setup screen on top, and both intents can
 * be built into working screens. A start from the reminder notification clears the stored close
 * time, keeps the first-start time already written, and finishes the splash.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.AppNavigator;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.first.LauncherActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startOpensMainWithSetupOnTop() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowApplication app = shadowOf(splash.getApplication());
        // The first intent taken is the setup screen and the second is the home screen under it.
        Intent top = app.getNextStartedActivity();
        Intent under = app.getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());

        // Both intents build into screens that inflate their main layouts.
        Activity main = Robolectric.buildActivity(MainActivity.class, under).setup().get();
        assertNotNull(main.findViewById(R.id.tv_level_abs));
        Activity setup = Robolectric.buildActivity(LauncherActivity.class, top).setup().get();
        assertNotNull(setup.findViewById(R.id.launcher_hour_pick));
    }

    @Test
    public void notificationClickClearsQuitReminderAndKeepsFirstStartTime() {
        PrefsManager prefs = PrefsManager.getInstance();
        // PrefsManager keeps the first test's preferences, so the test starts from an unset first start.
        prefs.putLong("FIRST_START_APP_LONG_TIME", -1L);
        // A plain start writes the first-start time when it is unset.
        Robolectric.buildActivity(SplashActivity.class).setup();
        long firstStart = prefs.getLong("FIRST_START_APP_LONG_TIME", -1L);
        assertTrue(firstStart > 0);

        // Any positive close time is enough to show that it gets cleared.
        prefs.putLong("CLOSE_APP_TIME", firstStart);
        // The intent a notification would carry: flagged as coming from a notification, with the
        // "quitback" source.
        Intent fromNotification = AppNavigator.createSplashIntent(RuntimeEnvironment.getApplication(), true, "quitback");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get();

        // Cleared to -1 rather than removed, since the 0L default would be returned if the key
        // were missing.
        assertEquals(-1L, prefs.getLong("CLOSE_APP_TIME", 0L));
        assertEquals(firstStart, prefs.getLong("FIRST_START_APP_LONG_TIME", -1L));
        // After handling the notification the splash closes itself.
        assertTrue(splash.isFinishing());
    }
}
