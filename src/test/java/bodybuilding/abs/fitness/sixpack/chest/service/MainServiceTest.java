/*
 * Drives the reminder service by moving the device clock and sending the minute tick, then reading
 * which notification was posted or which activity was started. FreshProcess.reset runs before each
 * test so that singletons from earlier tests are gone. After each test, the service it built is
 * destroyed and the time zone that FreshProcess.clockAt replaced is restored. Notifications are
 * told apart by the EXTRA_CLICK_NOTIFY source that their click hands to SplashActivity and by the
 * title in their custom view.
 */
package bodybuilding.abs.fitness.sixpack.chest.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.first.LauncherActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.AppNotifyActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SplashActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    /**
     * Read when the test instance is built, before any clockAt call shifts the default zone, so
     * tearDown can put the real zone back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Application app;
    private NotificationManager notifications;
    private ServiceController<MainService> service;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        // Stays null in the test that builds no MainService controller.
        if (service != null) {
            service.destroy();
        }
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void reminderTimeWithAppInBackgroundOpensBannerThatOpensSplash() {
        // the application starts the service, which schedules its job
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
        // Job id 1 is the one the service schedules on its start command.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(DoJobService.class.getName(), job.getService().getClassName());

        // the user opens the app (default reminder: 20:00 every day) and leaves it
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        splash.destroy();
        // The splash's first started intent is dropped; the next one supplies MainActivity's
        // intent.
        shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> home =
                Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Pausing and stopping the only screen puts the app in the background, which is the case
        // where the reminder comes as a banner activity.
        home.pause().stop();

        // An hour before the 20:00 reminder brings only the "beforebanner" notification and no
        // activity.
        tick(19, 0);
        Notification before = shadowOf(notifications).getNotification(0);
        assertEquals(app.getString(R.string.notify_regular_fitness), title(before));
        assertEquals("beforebanner", source(before));
        assertNull(shadowOf(app).getNextStartedActivity());
        tick(19, 59);
        assertNull(shadowOf(app).getNextStartedActivity());

        // At the reminder time, the home screen is finished and the banner activity is started in
        // its place.
        tick(20, 0);
        assertTrue(home.get().isFinishing());
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals(AppNotifyActivity.class.getName(), banner.getComponent().getClassName());
        AppNotifyActivity notify = Robolectric.buildActivity(AppNotifyActivity.class, banner).setup().get();
        notify.findViewById(R.id.notify_content).performClick();
        assertTrue(notify.isFinishing());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("banner", open.getStringExtra("EXTRA_CLICK_NOTIFY"));

        // The splash opened from the banner moves straight on to LauncherActivity.
        Robolectric.buildActivity(SplashActivity.class, open).create();
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderIsANotificationInLandscapeAndNothingInForegroundOrOnAnUncheckedDay() {
        // No start command is sent, so no job intent is consumed; creating the service is enough
        // for its tick handling.
        service = Robolectric.buildService(MainService.class).create();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // With MainActivity still in the foreground, the reminder time brings neither a banner nor
        // a notification.
        tick(20, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, notifications.getActiveNotifications().length);

        // In landscape the reminder is posted as a notification, with source "bannernotify",
        // instead of a banner activity.
        RuntimeEnvironment.setQualifiers("+land");
        tick(20, 0);
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals(app.getString(R.string.notify_fitness_reminder_content), title(reminder));
        assertEquals("bannernotify", source(reminder));

        RuntimeEnvironment.setQualifiers("+port");
        home.pause().stop();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Sunday maps to index 0 and Saturday
        // to 6 in the reminder's day list.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        AlarmReminder stored = AlarmRepository.findById(1L);
        stored.getExercise().get(today).setChecked(false);
        AlarmRepository.getAlarmReminderDao().update(stored);
        tick(20, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void restRemindFiresOnceAtTheReminderTimeWhenNoReminderIsChecked() {
        service = Robolectric.buildService(MainService.class).create();
        AlarmReminder stored = AlarmRepository.findById(1L);
        // With the stored reminder unchecked, 20:00 by itself starts nothing.
        stored.setIsChecked(false);
        AlarmRepository.getAlarmReminderDao().update(stored);
        tick(20, 0);
        assertNull(shadowOf(app).getNextStartedActivity());

        // "Remind me at 08:00PM" on an exit dialog
        PrefsManager.getInstance().putBoolean("REST_REMIND", true);
        tick(20, 0);
        assertEquals(AppNotifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The default of true makes this read false only if the flag was written back as false, so
        // the rest reminder fires a single time.
        assertFalse(PrefsManager.getInstance().getBoolean("REST_REMIND", true));
        tick(20, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void quitBackComesHalfAnHourTwoAndFourHoursAfterTheQuitAndItsClickClearsIt() throws Exception {
        service = Robolectric.buildService(MainService.class).create();
        // At 08:00 the "morning" notification is posted.
        tick(8, 0);
        Notification morning = shadowOf(notifications).getNotification(0);
        assertEquals("morning", source(morning));

        // clockAt shifts only the zone, so "now" is the real instant, and CLOSE_APP_TIME is set
        // that many minutes earlier. Each of 30, 120 and 240 minutes brings the "quitback"
        // notification; cancelAll first clears the previous one.
        for (int minutes : new int[]{30, 120, 240}) {
            notifications.cancelAll();
            long now = FreshProcess.clockAt(10, 0);
            PrefsManager.getInstance().putLong("CLOSE_APP_TIME", now - TimeUnit.MINUTES.toMillis(minutes));
            tick();
            Notification quitBack = shadowOf(notifications).getNotification(0);
            assertEquals(app.getString(R.string.notify_quit_app_fixed_title), title(quitBack));
            assertEquals("quitback", source(quitBack));
        }
        notifications.cancelAll();
        long now = FreshProcess.clockAt(10, 0);
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", now - TimeUnit.MINUTES.toMillis(60));
        // 60 minutes after quitting is none of the three points, so nothing is posted.
        tick();
        assertEquals(0, notifications.getActiveNotifications().length);

        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", now - TimeUnit.MINUTES.toMillis(30));
        tick();
        // Sending the notification's PendingIntent plays the user's click and starts the splash,
        // which marks the quit as handled by storing -1.
        shadowOf(notifications).getNotification(0).contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class, open).create();
        assertEquals(-1L, PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0));
    }

    @Test
    public void firstDayAndEveningNotificationsComeOnTheirDays() {
        service = Robolectric.buildService(MainService.class).create();
        // A first start at the current instant, at 16:00, brings the "pulllive" notification.
        long now = FreshProcess.clockAt(16, 0);
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", now);
        tick();
        assertEquals("pulllive", source(shadowOf(notifications).getNotification(0)));
        notifications.cancelAll();
        // Once IS_SETTING_APP_INIT_DATA is set, 18:00 brings no notification.
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        tick(18, 0);
        assertEquals(0, notifications.getActiveNotifications().length);

        // At 21:30 the evening notification is held back while the app was used today, and comes
        // as "evening1" once the last use was a day earlier.
        now = FreshProcess.clockAt(21, 30);
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", now);
        tick();
        assertEquals(0, notifications.getActiveNotifications().length);
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", now - TimeUnit.DAYS.toMillis(1));
        tick();
        assertEquals("evening1", source(shadowOf(notifications).getNotification(0)));
    }

    @Test
    public void bootAndTheJobStartTheService() {
        // Clears the start that the Application already queued, so the next read can only be the
        // one caused here.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(app).clearStartedServices();
        // onStartJob gives false, and the service starts MainService in it.
        assertFalse(Robolectric.buildService(DoJobService.class).create().get().onStartJob(null));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Sets local time to hour:minute of the current instant, then sends the tick.
     */
    private void tick(int hour, int minute) {
        FreshProcess.clockAt(hour, minute);
        tick();
    }

    /** The system's minute tick; the checks it starts on the io scheduler are run within it. */
    private void tick() {
        // The trampoline scheduler runs io work on the calling thread during the broadcast. reset
        // afterwards removes this handler and any other RxJava hook before the next tick or test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // assertions that follow.
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
    }

    /** The source the notification's click hands to the splash. */
    private static String source(Notification notification) {
        // Reads the intent saved in the notification's PendingIntent without sending it; every
        // notification checked here must open SplashActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("EXTRA_CLICK_NOTIFY");
    }

    /** The title the notification shows. */
    private String title(Notification notification) {
        // Inflates the notification's RemoteViews into a throwaway parent so that the title
        // TextView can be read.
        TextView title = notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_title);
        assertNotNull(title);
        return title.getText().toString();
    }
}
