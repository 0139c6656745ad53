/*
 * Robolectric tests drive the workout screen from a tap on the home or plan screen through its
 * ready, rest, pause and complete fragments, checking spoken text, the music service's players,
 * saved records and preferences. setUp clears the app's singletons and routes RxJava's computation
 * scheduler onto the main looper and its io scheduler onto the calling thread, so every timer
 * moves only when a test moves Robolectric's clock. Each test opens screens with tap and launch,
 * steps time with advance, settle and click, and reads state back through top, text and ringText
 * as well as the repositories and PrefsManager. setUp creates the music service once per test and
 * registers its binder by hand, so the screen and the test share one BgmService instance.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.AddWeightDiaLog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.service.BgmService;
import bodybuilding.abs.fitness.sixpack.chest.util.AnimationUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.TrainMainActivity;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Workouts as started by a tap on the home screen's endurance card or a plan day, on the shipped content and
 * Robolectric's clock: ready, action, rest, pause, quit and complete.
 */
@RunWith(RobolectricTestRunner.class)
public class SportMainActivityTest {

    /**
     * The device's part: the timer threads of RxJava run on Robolectric's clock (the main looper and
     * SystemClock), so the workout's intervals and countdowns follow idleMainLooper.
     */
    private static final class LooperClockScheduler extends Scheduler {
        /**
         * Reports the uptime clock that ShadowLooper advances, so RxJava's timing arithmetic and
         * the looper's posted messages measure the same time.
         */
        @Override
        public long now(TimeUnit unit) {
            // convert truncates, so 1 500 ms asked for in seconds gives 1.
            return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public Worker createWorker() {
            // Each worker wraps a new main-looper worker from RxAndroid, so scheduled tasks wait
            // in the main looper's queue and run only when a test idles it.
            final Worker main = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // The delay is measured on the looper's clock, so a 1 s tick runs once the
                    // test has advanced 1 000 ms.
                    return main.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    // Must match the scheduler's now; RxJava's default periodic scheduling reads
                    // the worker's now between runs to place the next one.
                    return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    // Disposing the wrapper disposes the main-looper worker too, so the pending
                    // ticks of a disposed subscription are dropped.
                    main.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return main.isDisposed();
                }
            };
        }
    }

    /**
     * Captured when the test object is built, before any test changes the default zone, so
     * tearDown can restore it.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    /**
     * The Robolectric application, used for strings, started-activity intents and the service
     * binding.
     */
    private FitnessApplication app;
    /**
     * Kept so the first test can destroy the service after the screen and check that its players
     * were released.
     */
    private ServiceController<BgmService> music;
    /**
     * The same instance the screen binds to, so its player fields can be read directly.
     */
    private BgmService bgm;
    /**
     * Set only by launch; click, text and top go through activity, so they work only after launch.
     */
    private ActivityController<SportMainActivity> controller;
    private SportMainActivity activity;
    /**
     * The last TextToSpeech created, looked up in launch; its shadow records every spoken string
     * in order.
     */
    private TextToSpeech tts;

    @Before
    public void setUp() {
        // Each test is a fresh process: the app's singletons start empty.
        ReflectionHelpers.setStaticField(TrainState.class, "instance", null);
        // Clearing these static instance fields makes the next getInstance call build a new, empty
        // object.
        ReflectionHelpers.setStaticField(CourseActionCache.class, "instance", null);
        // Sets PrefsManager's prefs field back to null, so no preferences handle from an earlier
        // test is kept.
        ReflectionHelpers.setField(PrefsManager.getInstance(), "prefs", null);
        // Butter Knife's debounce flag is static; setting it true keeps a flag left off by an
        // earlier test's last click from swallowing this test's first click.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Noon, so that no workout runs into the next day.
        FreshProcess.clockAt(12, 0);

        // One scheduler instance, returned for every computation request below.
        final Scheduler clock = new LooperClockScheduler();
        // interval and timer run on the computation scheduler by default, so with this handler the
        // workout's countdowns tick on the main looper.
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
        // trampoline runs io work at once on the calling thread, so database and file work started
        // on io is done before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        // Frames are drawn as the clock moves, without moving it themselves.
        ShadowChoreographer.setPaused(true);
        // The device's sounds, speech engine and storage.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Makes US English available to the shadow engine; every spoken string the tests compare
        // is English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Code that checks Environment.getExternalStorageState sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The cast requires the manifest's application class to be FitnessApplication.
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // bindService(BIND_AUTO_CREATE) creates the service and hands over its binder.
        music = Robolectric.buildService(BgmService.class).create();
        // Held so tests can read the players; onBind below is called on this same object.
        bgm = music.get();
        // From now on bindService for this component hands out this binder, so the activity drives
        // the same service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BgmService.class),
                bgm.onBind(new Intent(app, BgmService.class)));
    }

    @After
    public void tearDown() {
        // Drops both scheduler handlers, so RxJava goes back to its own schedulers after each
        // test.
        RxJavaPlugins.reset();
        // Undoes the SimpleTimeZone that the clocks-went-back test installs.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void enduranceWorkoutRunsThroughItsActionsAndRestsToCompleteAndSavesTheRecords() {
        // Opens a fresh home screen, taps the endurance card and starts the workout with a ready
        // speech engine.
        startEnduranceWorkout();
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));
        // The counter shows the position out of 7 actions; the complete page later reports the
        // same 7 groups.
        assertEquals("1/7", text(R.id.txt_action_count));
        // Music starts on the ready screen without a tap, because the music preference has not
        // been switched off.
        assertTrue(bgm.bgmPlayer.isPlaying());

        // countdown 10 s, then the 45 s timed action, the time-up tick and the end tick
        advance(57_200);
        // 57 200 ms is 10 + 45 + 1 + 1 s for the stages above, plus 200 ms more before the rest
        // screen is checked.
        assertTrue(top() instanceof SportRestFragment);
        // At the start of a rest both the timer sound and the time-up sound are playing.
        assertTrue(bgm.timerPlayer.isPlaying());
        assertTrue(bgm.timeUpPlayer.isPlaying());
        assertEquals("Next 2/7: Mountain Climbers", text(R.id.tv_next_action_info));
        assertNotNull(((ImageView) activity.findViewById(R.id.fiv_action)).getDrawable());
        String seconds = app.getString(R.string.tts_unit_seconds);
        // The exact order: the first action's description with "45" plus the seconds unit, the
        // ready prompt and 3, 2, 1, go, then the warning before the action ends with its own 3, 2,
        // 1, and the rest prompt.
        assertEquals(Arrays.asList(app.getString(R.string.tts_workout_action_desc_first, "Jumping Jacks", "45" + seconds),
                app.getString(R.string.tts_workout_ready), "3", "2", "1", app.getString(R.string.tts_workout_go),
                app.getString(R.string.tts_workout_countdown_3_s), "3", "2", "1",
                app.getString(R.string.tts_workout_rest_start)), shadowOf(tts).getSpokenTextList());

        // the rests, timed and counted actions that follow, to the last one
        for (int second = 0; second < 400 && !(top() instanceof SportCompleteFragment); second++) {
            advance(1_000);
        }
        assertTrue(top() instanceof SportCompleteFragment);
        assertFalse(bgm.bgmPlayer.isPlaying());
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // The description of the counted Crunches action, 17 times, marks where its speech starts;
        // indexOf gives the first match.
        int crunches = spoken.indexOf(app.getString(R.string.tts_workout_action_desc_next, "Crunches",
                "17" + app.getString(R.string.tts_unit_times)));
        // From that index c, the ready prompt and 3, 2, 1 take c+1 to c+4 and go is at c+5.
        assertEquals(app.getString(R.string.tts_workout_go), spoken.get(crunches + 5));
        for (int rep = 1; rep <= 17; rep++) {
            // The counts follow go, one per repetition: "1" at c+6 up to "17" at c+22.
            assertEquals(String.valueOf(rep), spoken.get(crunches + 5 + rep));
        }
        // The last action is announced with its own last-action prompt, Plank for 35 s.
        assertTrue(spoken.contains(app.getString(R.string.tts_workout_action_desc_last, "Plank", "35" + seconds)));
        // The complete prompt is the last thing spoken.
        assertEquals(app.getString(R.string.tts_workout_complete), spoken.get(spoken.size() - 1));

        // The course is still held on the complete page; it is cleared only after the page is
        // left.
        SportsCourse course = TrainState.getInstance().course;
        List<CourseRecord> records = CourseRecordRepository.getCourseRecordDao().loadAll();
        // Exactly one record: the workout saves once, not once per action.
        assertEquals(1, records.size());
        CourseRecord record = records.get(0);
        assertTrue(record.getIsFinish());
        // Milliseconds are truncated to whole seconds, so 412 800 ms gives 412.
        int time = (int) (record.getTime() / 1000);
        assertTrue(time > course.getCourseTime());
        // A finished record's calories scale the course's calories by the time taken and round up;
        // for example, 60 kcal over 420 s run for 450 s gives 64.3, stored as 65.
        assertEquals((int) Math.ceil((double) course.getCalories() / course.getCourseTime() * time),
                record.getCalories());
        // The page shows the same truncated seconds, formatted by DateUtils.formatDuration.
        assertEquals(DateUtils.formatDuration(time), text(R.id.txt_time));
        assertEquals(String.valueOf(record.getCalories()), text(R.id.txt_kcal));
        assertEquals("7", text(R.id.txt_group));
        assertEquals(app.getString(R.string.complete_completion_progress_day, 1), text(R.id.complete_day_tet));
        // The endurance run's day record sits under type 2 and the course's difficulty; one
        // completion counts as day 1.
        assertEquals(1, DayRecordRepository.findByTypeAndDifficulty(2, course.getDifficulty()).getCourseDay());
        // With no earlier workout, both the current and the longest streak start at 1.
        assertEquals(1, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        assertEquals(1, PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));

        click(R.id.iv_toolbar_back);
        // Leaving the complete page opens the records screen, asked to go on to the health page,
        // with animation and without the is-top flag.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("GO_HEALTH_PAGE", false));
        assertTrue(next.getBooleanExtra("START_WITH_ANIMATION", false));
        assertFalse(next.getBooleanExtra("EXTRA_IS_TOP", true));
        Point point = (Point) next.getSerializableExtra("COMPLETE_COURSE");
        // The point carries 2 and 1, the same numbers as the course type and the day reached
        // above.
        assertEquals(2, point.x);
        assertEquals(1, point.y);
        assertTrue(activity.isFinishing());
        // Leaving also clears the course held in TrainState.
        assertNull(TrainState.getInstance().course);

        // the screen goes, and with its binding the music service: all of its players are released
        List<MediaPlayer> players = Arrays.asList(bgm.bgmPlayer, bgm.timeUpPlayer, bgm.timerPlayer);
        controller.destroy();
        // Destroying the activity unbinds it and destroying the service releases its players,
        // which Robolectric marks as END.
        music.destroy();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aWorkoutYesterdayGrowsTheStreakAlsoOnTheDayTheClocksWentBack() {
        // Summer time ended at 02:00 yesterday, a day of 25 hours; a workout ended at 00:30.
        Calendar yesterday = Calendar.getInstance();
        // Built from today's date, so yesterday is whatever day precedes the clock set in setUp.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar spring = (Calendar) yesterday.clone();
        // Summer time starts four months before yesterday, so the device's zone has a summer
        // period that ends yesterday.
        spring.add(Calendar.MONTH, -4);
        // Day-of-week 0 means the exact day of the month; both changes are at 02:00 local time (7
        // 200 000 ms), with the default one-hour saving, so yesterday lasts 25 hours.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset(), "Device",
                spring.get(Calendar.MONTH), spring.get(Calendar.DAY_OF_MONTH), 0, 7_200_000,
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH), 0, 7_200_000));
        // 00:30 yesterday plus 24 hours is 23:30 yesterday, not today: one day in milliseconds
        // does not reach today from this time.
        Calendar early = Calendar.getInstance();
        early.add(Calendar.DAY_OF_YEAR, -1);
        early.set(Calendar.HOUR_OF_DAY, 0);
        early.set(Calendar.MINUTE, 30);
        // A finished endurance record of 420 s and 60 kcal, stored as if that workout were done at
        // 00:30 yesterday.
        CourseRecord done = new CourseRecord();
        done.setDate(early.getTime());
        done.setDateTime(early.getTimeInMillis());
        done.setCourseType(2);
        done.setTime(420_000L);
        done.setCalories(60);
        done.setIsFinish(true);
        CourseRecordRepository.insert(done);
        // The streak as that workout would have left it: one day, which is also the longest.
        PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 1);
        PrefsManager.getInstance().putInt("MAX_CONTINUE_DAY", 1);

        startEnduranceWorkout();
        // Six taps move from action 1 to action 7, the last one.
        for (int action = 2; action <= 7; action++) {
            click(R.id.btn_action_switch_next);
        }
        // 49 s runs the last action's countdown and its 35 s timing through to the complete page.
        advance(49_000);
        assertTrue(top() instanceof SportCompleteFragment);
        // Yesterday's workout counts as the day before, so both streaks grow to 2 and do not
        // restart at 1.
        assertEquals(2, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        assertEquals(2, PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
    }

    @Test
    public void pauseStopsTheTimersAndResumeGoesOnFromWhereItStopped() {
        startEnduranceWorkout();
        // 12 s passes the 10 s countdown, so the first action's own seconds have begun to count.
        advance(12_000);
        // Both counters are snapshots taken before pausing, so later readings can show they did
        // not move.
        int ticks = TrainState.getInstance().actionSeconds;
        int elapsed = TrainState.getInstance().elapsedSeconds;
        assertTrue(ticks > 0);

        click(R.id.layout_pause);
        assertTrue(top() instanceof SportPauseFragment);
        assertEquals("Jumping Jacks", text(R.id.tv_workout_title));
        assertFalse(bgm.bgmPlayer.isPlaying());
        // Three seconds of clock time while paused leave both counters unchanged.
        advance(3_000);
        assertEquals(ticks, TrainState.getInstance().actionSeconds);
        assertEquals(elapsed, TrainState.getInstance().elapsedSeconds);

        click(R.id.ic_pause_restore);
        // Resuming returns to the ready fragment, and the music starts again.
        assertTrue(top() instanceof SportReadyFragment);
        assertTrue(bgm.bgmPlayer.isPlaying());
        // One more second adds exactly one tick, so counting continues from the snapshot and does
        // not restart.
        advance(1_000);
        assertEquals(ticks + 1, TrainState.getInstance().actionSeconds);

        // leaving the app pauses too; coming back shows the pause screen, and back resumes
        controller.pause().stop();
        ticks = TrainState.getInstance().actionSeconds;
        advance(3_000);
        assertEquals(ticks, TrainState.getInstance().actionSeconds);
        assertFalse(bgm.bgmPlayer.isPlaying());
        // Coming back goes through restart, start and resume, and the pause page is on top.
        controller.restart().start().resume();
        settle();
        assertTrue(top() instanceof SportPauseFragment);
        // On the pause page, back resumes the workout, as the resume button does.
        activity.onBackPressed();
        settle();
        assertTrue(top() instanceof SportReadyFragment);
        advance(1_000);
        assertEquals(ticks + 1, TrainState.getInstance().actionSeconds);
    }

    @Test
    public void backOnReadyAsksToQuitAndQuittingSavesTheUnfinishedRecord() {
        startEnduranceWorkout();
        // 12 s in, the first action is under way, so the elapsed seconds are not zero.
        advance(12_000);
        activity.onBackPressed();
        settle();
        WorkoutBackDialog dialog = null;
        // Looks through every fragment and keeps the last WorkoutBackDialog found; none leaves
        // dialog null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkoutBackDialog) {
                dialog = (WorkoutBackDialog) fragment;
            }
        }
        assertNotNull(dialog);
        // Read before the click, because quitting ends the workout and clears its state.
        int elapsed = TrainState.getInstance().elapsedSeconds;
        SportsCourse course = TrainState.getInstance().course;

        // The upper button of the dialog is the quit choice.
        dialog.getDialog().findViewById(R.id.tv_above_btn).performClick();
        settle();
        CourseRecord record = CourseRecordRepository.getCourseRecordDao().loadAll().get(0);
        assertFalse(record.getIsFinish());
        // An unfinished record keeps the elapsed seconds exactly, in milliseconds.
        assertEquals(elapsed * 1000L, record.getTime());
        // Unlike a finished record it truncates instead of rounding up: 60 kcal over 420 s run for
        // 12 s gives 1.71, stored as 1.
        assertEquals((int) ((double) course.getCalories() / course.getCourseTime() * elapsed), record.getCalories());
        // Quitting early sets the REST_REMIND preference.
        assertTrue(PrefsManager.getInstance().getBoolean("REST_REMIND", false));
        assertTrue(activity.isFinishing());
        // The action list is emptied as the screen finishes.
        assertTrue(CourseActionCache.getInstance().actions.isEmpty());
    }

    @Test
    public void restAddsTwentySecondsAndSkipGoesOnToTheNextAction() {
        startEnduranceWorkout();
        advance(57_200);
        assertTrue(top() instanceof SportRestFragment);
        // The rest ring starts at 15 seconds, read as the ring's own text.
        assertEquals("15\"", ringText());

        click(R.id.add_time);
        // One tap adds 20 s: 15 becomes 35.
        assertEquals("35\"", ringText());
        advance(2_000);
        // Two seconds later it reads 33, and the rest screen is still on top.
        assertEquals("33\"", ringText());
        assertTrue(top() instanceof SportRestFragment);

        click(R.id.view_skip);
        assertTrue(top() instanceof SportReadyFragment);
        // Skipping ends the rest at once and the workout moves on to action 2.
        assertEquals(2, TrainState.getInstance().actionNumber);
        assertEquals("Mountain Climbers", text(R.id.txt_action_title));
        // The next action's description is spoken as the ready screen appears.
        assertEquals(app.getString(R.string.tts_workout_action_desc_next, "Mountain Climbers",
                "35" + app.getString(R.string.tts_unit_seconds)), shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void readyButtonsSwitchMusicAndActionsAndOpenTheVideo() {
        startEnduranceWorkout();
        click(R.id.iv_ready_music_switch);
        // The switch writes the MusicStatic preference and pauses the player; a second tap turns
        // both back on.
        assertFalse(PrefsManager.getInstance().getBoolean("MusicStatic", true));
        assertFalse(bgm.bgmPlayer.isPlaying());
        click(R.id.iv_ready_music_switch);
        assertTrue(PrefsManager.getInstance().getBoolean("MusicStatic", false));
        assertTrue(bgm.bgmPlayer.isPlaying());

        // next and last move one action each way on the ready screen, and the counter follows.
        click(R.id.btn_action_switch_next);
        assertEquals("Mountain Climbers", text(R.id.txt_action_title));
        assertEquals("2/7", text(R.id.txt_action_count));
        click(R.id.btn_action_switch_last);
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));

        click(R.id.img_action);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The video opens through Android's view action with a vnd.youtube address built from the
        // current action's video path.
        assertEquals("vnd.youtube:" + CourseActionCache.getInstance().actions.get(0).getVideoPath(),
                video.getDataString());
        assertEquals(5, TrainState.getInstance().state);
    }

    @Test
    public void courseDetailsStopsTheStartButtonsPulseWhenItGoes() {
        // setup runs create, start and resume, so the start button's pulse begins.
        ActivityController<WorkoutDetailsActivity> details = Robolectric.buildActivity(WorkoutDetailsActivity.class)
                .setup();
        View start = details.get().findViewById(R.id.button_start);
        advance(300);
        // 300 ms is enough for the pulse to grow the button above its normal size.
        assertTrue(start.getScaleX() > 1f);

        details.pause().stop().destroy();
        // The scale left after destroy is read once; a zero tolerance demands exactly that value
        // 300 ms later.
        float scale = start.getScaleX();
        advance(300);
        assertEquals(scale, start.getScaleX(), 0f);
    }

    @Test
    public void completePageSharesTheCardSavesAWeightAndTheReminder() {
        startEnduranceWorkout();
        // on to the last action, a 35 s timed one
        for (int action = 2; action <= 7; action++) {
            click(R.id.btn_action_switch_next);
        }
        assertEquals("Plank", text(R.id.txt_action_title));
        advance(49_000);
        assertTrue(top() instanceof SportCompleteFragment);
        // The share card is written to a file by the time the complete page shows; it must not be
        // empty.
        File card = AnimationUtils.getShareImageFile(activity);
        assertTrue(card.length() > 0);

        click(R.id.iv_toolbar_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // With no Facebook app installed, the tap shows the share error toast.
        sheet.findViewById(R.id.iv_success_facebook).performClick();
        assertEquals(app.getString(R.string.presenter_facebook_share_error), ShadowToast.getTextOfLatestToast());
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        twitter.applicationInfo = new ApplicationInfo();
        twitter.applicationInfo.packageName = "com.twitter.android";
        // A package named as Twitter's app is installed, so the next tap sends the share intent to
        // it.
        shadowOf(app.getPackageManager()).installPackage(twitter);
        sheet.findViewById(R.id.ic_success_twitter).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals(app.getString(R.string.share_content), share.getStringExtra(Intent.EXTRA_TEXT));
        // The share carries the card as its stream along with the share text.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        sheet.dismiss();
        // The sheet is dismissed and the looper run before the page's own buttons are used.
        settle();

        click(R.id.complete_current_layout);
        AddWeightDiaLog weightDialog = null;
        // Picks the last AddWeightDiaLog among the fragments; the cast and getDialog below need
        // one to be shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddWeightDiaLog) {
                weightDialog = (AddWeightDiaLog) fragment;
            }
        }
        Dialog weight = weightDialog.getDialog();
        ((TextView) weight.findViewById(R.id.et_weight)).setText("70");
        // The entered text is settled before OK is pressed.
        settle();
        weight.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(app.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());
        // One day-weight row holds 70.
        assertEquals(70f, DayWeightRepository.getDayWeightDao().loadAll().get(0).getWeight(), 0f);

        // no reminder for this difficulty yet: the switch is on, and closing saves one
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reminder_layout).getVisibility());
        // With no reminder yet for this difficulty the reminder row is shown and its switch starts
        // on.
        assertTrue(((Checkable) activity.findViewById(R.id.complete_reminder_switch)).isChecked());
        int difficulty = TrainState.getInstance().course.getDifficulty();
        // Leaving the page with the switch on saves the reminder.
        click(R.id.iv_toolbar_back);
        boolean saved = false;
        for (AlarmReminder reminder : AlarmRepository.getAlarmReminderDao().loadAll()) {
            // Any reminder for this difficulty that is checked sets the flag, whatever else the
            // table holds.
            saved |= reminder.getCourseDifficulty() == difficulty && reminder.getIsChecked();
        }
        assertTrue(saved);
    }

    @Test
    public void replayingAnEarlierPlanDayKeepsTheDayProgress() {
        // five abs days done at difficulty 0; the plan's Plan tab, day 3 of week 1, on to its last action
        DayRecord progress = new DayRecord();
        // Abs progress at difficulty 0: five days already done.
        progress.setCourseType(0);
        progress.setCourseDif(0);
        progress.setCourseDay(5);
        DayRecordRepository.getDayRecordDao().insert(progress);
        // The home screen's abs card starts the plan screen; its intent is built into
        // TrainMainActivity below.
        Intent plan = tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.layout_home_abs);
        TrainMainActivity days = Robolectric.buildActivity(TrainMainActivity.class, plan).setup().get();
        ((ViewGroup) days.findViewById(R.id.tl_tab)).getChildAt(1).performClick();
        // One second for the tab switch to settle before its day buttons are tapped.
        advance(1_000);
        launch(tap(days, R.id.tv_stage_three_view));
        // Four taps reach action 5, Russian Twists, the day's last action.
        for (int action = 2; action <= 5; action++) {
            click(R.id.btn_action_switch_next);
        }
        assertEquals("Russian Twists", text(R.id.txt_action_title));
        // 34 s runs that action's countdown and timing to the complete page.
        advance(34_000);

        assertTrue(top() instanceof SportCompleteFragment);
        // Replaying day 3 keeps the recorded five days; it does not set them back to 3.
        assertEquals(5, DayRecordRepository.findByTypeAndDifficulty(0, 0).getCourseDay());
        // The page still reports the day that was played, 3.
        assertEquals(app.getString(R.string.complete_completion_progress_day, 3), text(R.id.complete_day_tet));
        click(R.id.iv_toolbar_back);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Neither extra is added when an earlier day is replayed, unlike the first completion.
        assertFalse(next.hasExtra("GO_HEALTH_PAGE"));
        assertFalse(next.hasExtra("COMPLETE_COURSE"));
    }

    @Test
    public void finishedPlanDayShowsOnThePlanAndHomeAfterTheRecordsAndHealthPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrainMainActivity plan = Robolectric.buildActivity(TrainMainActivity.class, tap(home, R.id.layout_home_abs))
                .setup().get();
        // With no progress yet, go starts the first plan course, id 0.
        launch(tap(plan, R.id.tv_go));
        assertEquals(0, TrainState.getInstance().course.getCourseId());
        for (int action = 2; action <= 5; action++) {
            click(R.id.btn_action_switch_next);
        }
        advance(34_000);
        assertTrue(top() instanceof SportCompleteFragment);

        click(R.id.iv_toolbar_back);
        Intent records = shadowOf(app).getNextStartedActivity();
        // The records page is built from the intent the complete page started, then left with
        // back.
        Robolectric.buildActivity(TrainRecordingActivity.class, records).setup().get().onBackPressed();
        // the streak the workout began stays after the records page
        assertEquals(1, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        // Back on the records page opens the health page, which is then left the same way.
        Intent health = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthActivity.class.getName(), health.getComponent().getClassName());
        Robolectric.buildActivity(HealthActivity.class, health).setup().get().onBackPressed();
        settle();

        // Both the plan screen and the home screen, kept since the start, show the new progress
        // once the looper runs.
        assertEquals("3%", ((TextView) plan.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals("27 days left", ((TextView) plan.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("3%", ((TextView) home.findViewById(R.id.tv_percent_abs)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_total_days)).getText().toString());
        launch(tap(plan, R.id.tv_go));
        // Go now starts the next plan course, id 1.
        assertEquals(1, TrainState.getInstance().course.getCourseId());
    }

    private void startEnduranceWorkout() {
        // A new home screen each time, so the tap's intent comes from a freshly created screen.
        launch(tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.layout_home_endurance));
    }

    /** A tap on a screen; returns the screen it starts. */
    private Intent tap(Activity screen, int id) {
        // Queued intents from earlier screens are cleared first, so the intent returned is the one
        // this tap started, or null if it started none.
        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void launch(Intent intent) {
        // Only intents for the workout screen may be launched; any other target fails here.
        assertEquals(SportMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and the first layout.
        controller = Robolectric.buildActivity(SportMainActivity.class, intent).setup();
        activity = controller.get();
        // 200 ms lets the tasks posted at start run before the speech engine is found.
        advance(200);
        // the speech engine reports that it is ready
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine reports success by hand, because Robolectric never calls this listener on its
        // own.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        settle();
    }

    /**
     * Moves Robolectric's clock in small steps, so the frames and the timers due in between run in
     * turn, as on a device.
     */
    private static void advance(long millis) {
        // Runs what is already due first; then the loop steps in 50 ms steps, rounding up, so
        // advance(120) moves the clock 150 ms and advance(0) moves it not at all.
        ShadowLooper.idleMainLooper();
        for (long step = 0; step < millis; step += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A user's taps are at least a frame and more than the app's 200 ms double-click guard apart.
     */
    private void click(int id) {
        try {
            // Thread.sleep passes real time, not Robolectric's clock; an interruption turns into a
            // test failure.
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The click goes to the current workout screen's view; ids on other screens go through tap
        // instead.
        activity.findViewById(id).performClick();
        settle();
    }

    private static void settle() {
        // One 50 ms step after running what is due, enough for the posts of a click or a fragment
        // change.
        advance(50);
    }

    private Fragment top() {
        // The last fragment in the manager's list is taken as the one on top; an empty list
        // throws.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private String text(int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String ringText() {
        // Reads the ring view's private field named text by reflection, for example 15" when a
        // rest starts.
        return ReflectionHelpers.getField(activity.findViewById(R.id.tv_workout_rest_progress), "text");
    }
}
