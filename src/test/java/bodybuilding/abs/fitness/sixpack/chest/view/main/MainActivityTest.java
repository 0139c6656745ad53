/*
 * Robolectric tests for the home screen, built either from the intent SplashActivity starts or on
 * its own. Each test stores records, reminders and preferences before the activity is built,
 * because the screen reads them during setup. The tests then check shown texts, started intents,
 * written preferences and which dialog fragment is added. setUp resets the process state and runs
 * io-scheduler work inline, and tearDown removes that hook. Every click, tap and back press is
 * followed by idling the main looper, so that posted work has run before anything is asserted.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.InstallDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.RateDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SplashActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportMainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.train.TrainRecordingActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as run: cards and totals from the stored records, the cards and the menu, the
 * rate prompt from the stored counters, and the exit prompts on back (the update prompts: UpdateConfigTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Goes first, so each test seeds its records and preferences on top of the reset state.
        FreshProcess.reset();
        // The presenter's checks run on the io scheduler; run them in order so the test can wait
        // on the main looper alone.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // RxJavaPlugins.reset clears every installed handler, so the trampoline hook does not
        // carry into later test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void homeShowsRecordsAndOpensCards() {
        // Building the splash screen starts two activities: the setup screen and the home screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowApplication app = shadowOf(splash.getApplication());
        // The first intent taken is the setup screen's and is dropped; the second is the home
        // intent that the test builds from.
        app.getNextStartedActivity();
        Intent mainIntent = app.getNextStartedActivity();

        // Selects difficulty 1, which the screen shows as "Level 2". Only records stored with
        // difficulty 1 count toward the abs and chest percentages.
        PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
        // Abs, difficulty 1, 7 days: the expected 25% matches 7 of 28 days.
        DayRecordRepository.getDayRecordDao().insert(new DayRecord(null, 0, 1, 7));
        // Chest record is stored at difficulty 0, so with difficulty 1 selected the chest card
        // stays at 0%.
        DayRecordRepository.getDayRecordDao().insert(new DayRecord(null, 1, 0, 14));
        // The endurance circle shows this 3 as it is, although the record's difficulty differs
        // from the selected one.
        DayRecordRepository.getDayRecordDao().insert(new DayRecord(null, 2, 0, 3));
        // Three finished workouts on two different days (3 days ago, then two 1 day ago) give 10 +
        // 5 + 6 = 21 minutes and 2 days.
        finishedRecord(3, 10);
        finishedRecord(1, 5);
        finishedRecord(1, 6);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Lets results that the presenter posted to the main thread reach the views before the
        // texts are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Level 2", text(main, R.id.tv_level_abs));
        assertEquals("25%", text(main, R.id.tv_percent_abs));
        assertEquals("0%", text(main, R.id.tv_percent_chest));
        assertEquals("3", text(main, R.id.tv_circle_pro_endurance));
        assertEquals("0", text(main, R.id.tv_circle_pro_explosiveforce));
        // The menu holds a tv_total of its own; the minutes are the one in the totals card.
        assertEquals("21", ((TextView) main.findViewById(R.id.layout_total_min).findViewById(R.id.tv_total)).getText().toString());
        assertEquals("2", text(main, R.id.tv_total_days));

        // The chest card opens the plan screen for course type 1 instead of starting a workout.
        click(main.findViewById(R.id.layout_home_chest));
        Intent plan = app.getNextStartedActivity();
        assertEquals(TrainMainActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("EXTRA_COURSE_TYPE", -1));
        // Building the plan from that intent shows the intent is enough for the plan to lay out
        // its go button.
        assertNotNull(Robolectric.buildActivity(TrainMainActivity.class, plan).setup().get().findViewById(R.id.tv_go));

        // The endurance card skips the plan and starts the workout at once. It fills TrainState
        // and the action cache first.
        click(main.findViewById(R.id.layout_home_endurance));
        assertEquals(SportMainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, TrainState.getInstance().course.getCourseType());
        assertFalse(CourseActionCache.getInstance().actions.isEmpty());
        CourseRecord started = TrainState.getInstance().courseRecord;
        assertEquals(2, started.getCourseType());
        assertFalse(started.getIsFinish());
        // 4 records: the three finished ones seeded above plus the unfinished one this start
        // inserted.
        assertEquals(4, CourseRecordRepository.getCourseRecordDao().count());

        // The totals card opens the workout history.
        click(main.findViewById(R.id.layout_total_min));
        assertEquals(TrainRecordingActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensAndClosesAndItsItemsOpenScreens() {
        // Built without the splash intent; the menu and back handling do not depend on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(main.getApplication());
        // An item inside the sliding menu, hidden while the menu is closed.
        View menuItem = main.findViewById(R.id.tv_physical_date);
        assertFalse(menuItem.isShown());

        click(main.findViewById(R.id.iv_sliding_bar_layout));
        assertTrue(menuItem.isShown());
        // Back closes the open menu first.
        main.onBackPressed();
        settle();
        assertFalse(menuItem.isShown());
        // The back press was used up by closing the menu: the screen stays open and no dialog
        // fragment is added.
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());

        click(main.findViewById(R.id.iv_sliding_bar_layout));
        // A menu item both starts its screen and closes the menu.
        click(menuItem);
        assertEquals(HealthActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertFalse(menuItem.isShown());
    }

    @Test
    public void rateDialogFeedbackSendsMailAndStoresTheCounters() {
        // The day after the first start is one of the days the rate prompt is offered on.
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 86400000L);
        // The prompt is shown during setup, and idling lets its fragment be added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        RateDialog dialog = find(main, RateDialog.class);
        assertNotNull(dialog);
        // The lower button is the feedback choice and opens a mail composer.
        tap(dialog.getDialog(), R.id.tv_below_btn);
        Intent mail = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Either choice writes the same counters: clicked, shown once, and a close time in
        // milliseconds.
        assertTrue(PrefsManager.getInstance().getBoolean("CLICK_RATE", false));
        assertEquals(1, PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0));
        assertTrue(PrefsManager.getInstance().getLong("RATE_CLOSE_TIME", -1L) > 0);
        // The dialog closed itself after the choice.
        assertNull(find(main, RateDialog.class));
    }

    @Test
    public void rateDialogRateOpensTheStorePage() {
        // With a store package installed, the rate intent is sent to that package explicitly.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // Four days after the first start the prompt is offered as well.
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 4 * 86400000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        tap(find(main, RateDialog.class).getDialog(), R.id.tv_above_btn);
        Intent page = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("com.android.vending", page.getComponent().getPackageName());
        // The store page is addressed by the app's package name.
        assertEquals("market://details?id=bodybuilding.abs.fitness.sixpack.chest", page.getDataString());
        assertTrue(PrefsManager.getInstance().getBoolean("CLICK_RATE", false));
        assertEquals(1, PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0));
    }

    @Test
    public void backShowsInstallPromptThenWorkoutPromptWhoseButtonStoresTheRemind() {
        // No preferences are set, so the install flag reads as its default of true, and the first
        // back press shows the install prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        settle();
        InstallDialog install = find(main, InstallDialog.class);
        assertNotNull(install);
        // Finishing the install prompt writes the flag false, so the next back press moves on to
        // the workout prompt.
        click(install.getDialog().findViewById(R.id.btn_finish));
        assertFalse(PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true));

        main.onBackPressed();
        settle();
        // The workout prompt is shown because nothing has been trained today and a reminder
        // exists.
        WorkoutBackDialog back = find(main, WorkoutBackDialog.class);
        assertNotNull(back);
        assertFalse(main.isFinishing());
        click(back.getDialog().findViewById(R.id.tv_above_btn));
        assertTrue(PrefsManager.getInstance().getBoolean("REST_REMIND", false));
        // The upper choice stores the reminder request and leaves the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void workoutPromptBelowButtonStoresTheCloseTime() {
        // Skips the install prompt so that the first back press goes straight to the workout
        // prompt.
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        // Reminder 1 set to 12:30 on, with the clock set to 9:00, before the reminder time.
        AlarmRepository.updateReminder(1L, 12, 30, true, 1);
        FreshProcess.clockAt(9, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        settle();
        WorkoutBackDialog back = find(main, WorkoutBackDialog.class);
        // 12 o'clock is shown as 12 PM, not 0 PM.
        assertEquals("Remind me at 12:30PM",
                ((TextView) back.getDialog().findViewById(R.id.tv_above_btn)).getText().toString());
        click(back.getDialog().findViewById(R.id.tv_below_btn));
        // The lower choice stores a close time and leaves.
        assertTrue(PrefsManager.getInstance().getLong("CLOSE_APP_TIME", -1L) > 0);
        assertTrue(main.isFinishing());

        // A reminder in the midnight hour reads as 12 AM.
        AlarmRepository.updateReminder(1L, 0, 30, true, 1);
        FreshProcess.clockAt(0, 5);
        MainActivity night = Robolectric.buildActivity(MainActivity.class).setup().get();
        night.onBackPressed();
        settle();
        assertEquals("Remind me at 12:30AM", ((TextView) find(night, WorkoutBackDialog.class).getDialog()
                .findViewById(R.id.tv_above_btn)).getText().toString());
    }

    @Test
    public void backLeavesAtOnceWhenTodayIsTrainedOrNoReminderExists() {
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        // A workout finished today (0 days ago) removes the reason to prompt.
        finishedRecord(0, 5);
        MainActivity trained = Robolectric.buildActivity(MainActivity.class).setup().get();
        trained.onBackPressed();
        settle();
        assertNull(find(trained, WorkoutBackDialog.class));
        assertTrue(trained.isFinishing());

        // With no workout and no reminder at all, there is nothing to remind about, so back leaves
        // at once as well.
        CourseRecordRepository.getCourseRecordDao().deleteAll();
        AlarmRepository.getAlarmReminderDao().deleteAll();
        MainActivity noReminder = Robolectric.buildActivity(MainActivity.class).setup().get();
        noReminder.onBackPressed();
        settle();
        assertNull(find(noReminder, WorkoutBackDialog.class));
        assertTrue(noReminder.isFinishing());
    }

    /**
     * daysAgo * 86400000L is computed as a long, so large day counts do not overflow int. Example:
     * daysAgo 3, minutes 10 stores a date 3 days back and a time of 600000 ms. The date and the
     * date-time hold the same millisecond value.
     */
    private static void finishedRecord(int daysAgo, int minutes) {
        CourseRecord record = new CourseRecord();
        record.setDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        record.setDateTime(record.getDate().getTime());
        record.setTime(minutes * 60000L);
        record.setIsFinish(true);
        CourseRecordRepository.insert(record);
    }

    /**
     * A tap as the user makes it; the looper then runs what the tap posted (ButterKnife re-arms
     * its click guard, the menu slides, dialogs are added or removed).
     */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here instead of passing silently.
        assertTrue(view.performClick());
        settle();
    }

    /**
     * A finger's down and up at the centre of a visible button, dispatched from its dialog's
     * window, so the touch goes to whichever view takes it.
     */
    private static void tap(Dialog dialog, int id) {
        // Worked example: a button at window position (40, 300) of size 200 by 100 is pressed at
        // (140, 350).
        View button = dialog.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a click and
        // not a move.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void settle() {
        // Moves the looper clock forward a second and runs every task due by then, including
        // delayed posts such as the menu slide.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first added fragment of the type, or null when none is added. Removed fragments
     * are skipped by isAdded, so a dismissed dialog reads as null.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
