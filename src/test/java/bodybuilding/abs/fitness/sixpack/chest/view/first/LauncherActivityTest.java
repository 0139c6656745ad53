/*
 * Covers the first-run setup screen reached from Splash. Its three wheel pickers start at hour
 * position 20, minute 0 and mNamePick position 1. Entering stores the picked time and difficulty
 * on reminder 1 and its exercises, skipping stores the defaults, back is ignored, and a later
 * start closes without showing setup, with or without network. Each test first builds MainService
 * from the start the application recorded, and resets the first-run flag. Waits on real-time
 * countdowns sleep in 20 ms steps between main-looper drains.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.first;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.service.MainService;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The application starts MainService; Robolectric records the start but runs no service, so the
        // recorded intent is turned into the running service here.
        Robolectric.buildService(MainService.class, shadowOf(app).getNextStartedService()).create();
        // PrefsManager is a static singleton that keeps the first test's preferences, so each test
        // states the first-run flag it starts from.
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", false);
    }

    @Test
    public void splashThroughSetupStoresPickedReminderAndDifficulty() {
        // Splash records setup first, then home; home is set up before setup so the level text
        // read at the end belongs to an already created page.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent setupIntent = shadowOf(app).getNextStartedActivity();
        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        LauncherActivity setup = Robolectric.buildActivity(LauncherActivity.class, setupIntent).setup().get();

        // Defaults before any input; the skip test expects these same values to be stored.
        assertEquals(View.VISIBLE, setup.mFirstLayout.getVisibility());
        assertEquals(20, setup.mHourPick.getCurrentItemPosition());
        assertEquals(0, setup.mTimePick.getCurrentItemPosition());
        assertEquals(1, setup.mNamePick.getCurrentItemPosition());

        // Picks 7:30 and mNamePick position 2, then enters.
        setup.mHourPick.setSelectedItemPosition(7);
        setup.mTimePick.setSelectedItemPosition(30);
        setup.mNamePick.setSelectedItemPosition(2);
        setup.findViewById(R.id.launcher_enter_img).performClick();
        // Drains the main looper so the work the click posted has run before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(setup.isFinishing());
        assertTrue(PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false));
        // GUIDE_PAGE takes the picked mNamePick position: 2 here, 1 after skip.
        assertEquals(2, PrefsManager.getInstance().getInt("GUIDE_PAGE", -1));
        // Reminder id 1 holds the picked time and difficulty, and each of its exercise items
        // carries the same hour and minute.
        AlarmReminder reminder = AlarmRepository.findById(1L);
        assertEquals(7, reminder.getHour());
        assertEquals(30, reminder.getMinute());
        assertEquals(2, reminder.getCourseDifficulty());
        for (AlarmItem item : reminder.getExercise()) {
            assertEquals(7, item.getHour());
            assertEquals(30, item.getMinute());
        }
        // Difficulty position 2 shows as level 3 on home, one above the stored value.
        assertEquals(main.getString(R.string.tool_level_title, 3),
                ((TextView) main.findViewById(R.id.tv_level_abs)).getText().toString());
    }

    @Test
    public void backIsIgnoredAndSkipStoresTheDefaults() {
        LauncherActivity setup = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // onBackPressed leaves the activity running.
        setup.onBackPressed();
        assertFalse(setup.isFinishing());

        // The picks are changed before skip but ignored: the stored reminder keeps 20:00 and
        // difficulty 1.
        setup.mHourPick.setSelectedItemPosition(7);
        setup.mTimePick.setSelectedItemPosition(30);
        setup.mNamePick.setSelectedItemPosition(2);
        setup.findViewById(R.id.launcher_skip_tv).performClick();
        // ButterKnife takes no click until the main looper has run its re-enable, also in the next test.
        ShadowLooper.idleMainLooper();

        assertTrue(setup.isFinishing());
        assertEquals(1, PrefsManager.getInstance().getInt("GUIDE_PAGE", -1));
        AlarmReminder reminder = AlarmRepository.findById(1L);
        assertEquals(20, reminder.getHour());
        assertEquals(0, reminder.getMinute());
        assertEquals(1, reminder.getCourseDifficulty());
    }

    @Test
    public void laterStartClosesAfterTheFailedAdWithoutShowingSetup() throws InterruptedException {
        // With the first-run flag set, the setup layout stays invisible and the activity closes
        // once the ad attempt fails.
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        LauncherActivity setup = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Well before the 6 s wait runs out.
        idleUntilFinishing(setup, 3000);
        assertTrue(setup.isFinishing());
        assertEquals(View.INVISIBLE, setup.mFirstLayout.getVisibility());
    }

    @Test
    public void offlineLaterStartSkipsTheAdAndClosesAfterTheDelay() throws InterruptedException {
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        // No active network: the ad is skipped, so the close has to come from the 3 s delay.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LauncherActivity setup = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At 1.5 s the activity must still be open, which shows the close waits for the delay; the
        // next wait brings the total to 5 s.
        idleUntilFinishing(setup, 1500);
        assertFalse(setup.isFinishing());
        // The 3 s delay, well before the 6 s wait runs out.
        idleUntilFinishing(setup, 3500);
        assertTrue(setup.isFinishing());
    }

    /**
     * The startup countdowns tick on RxJava's own threads in real time and hand each tick to the main
     * looper.
     */
    private static void idleUntilFinishing(Activity activity, long millis) throws InterruptedException {
        // Stops as soon as the activity is finishing; otherwise runs millis / 20 passes, e.g. at
        // most 150 sleeps for 3000 ms, plus the time each drain takes.
        for (long waited = 0; waited < millis && !activity.isFinishing(); waited += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
