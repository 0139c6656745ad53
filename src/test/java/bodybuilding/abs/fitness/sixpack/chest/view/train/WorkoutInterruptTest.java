/*
 * Robolectric tests that start a workout from the home screen's endurance card and check how it
 * reacts when interrupted. setUp runs FreshProcess.reset and hands bindService the music service's
 * binder, so the workout screen can bind without anything playing. startWorkout clicks the card
 * and builds the SportMainActivity that home asked to start. One test leaves by the home key and
 * checks the paused notification and its removal on return; the other changes the locale and
 * checks that the workout ends and the stored system language follows.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.service.BgmService;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutInterruptTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // Called before the application and its services are fetched, so each test begins from
        // what the reset leaves.
        FreshProcess.reset();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the host's part of bindService: it hands over the music service's binder (the service is not
        // created, so it plays nothing)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BgmService.class),
                Robolectric.buildService(BgmService.class).get().onBind(null));
    }

    /** The endurance card on home starts a workout at once. */
    private ActivityController<SportMainActivity> startWorkout() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_home_endurance).performClick();
        // Runs the work the click posted, so the start request is recorded before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        // Reusing the recorded intent builds the screen with whatever extras home put; setup takes
        // it through create, start and resume.
        return Robolectric.buildActivity(SportMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void leavingTheWorkoutPostsThePausedNotificationThatReopensIt() {
        ActivityController<SportMainActivity> workout = startWorkout();
        // the home key: the system closes its dialogs, then the screen stops
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Delivers the broadcast before the stop, keeping the order of a real home press.
        ShadowLooper.idleMainLooper();
        workout.pause().stop();

        // Id 1 is where the paused notification is looked up; resuming must clear that same id.
        Notification paused = shadowOf(notifications).getNotification(1);
        // contentView is a RemoteViews, and apply inflates it into real views so its text and
        // visibility can be read.
        View shown = paused.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.notify_workout_stop_title),
                ((TextView) shown.findViewById(R.id.notify_title)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.notify_type_restore).getVisibility());
        Intent reopen = shadowOf(paused.contentIntent).getSavedIntent();
        assertEquals(SportMainActivity.class.getName(), reopen.getComponent().getClassName());

        workout.restart().start().resume();
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void localeChangeEndsTheWorkoutAndResyncsTheLanguage() {
        ActivityController<SportMainActivity> workout = startWorkout();
        // The locale is changed before the broadcast, so whatever the receiver reads is already
        // French and the stored tag becomes fr-FR.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        ShadowLooper.idleMainLooper();

        assertTrue(workout.get().isFinishing());
        assertEquals(0, TrainState.getInstance().state);
        assertEquals("fr-FR", PrefsManager.getInstance().getString("key_language_sys", ""));
    }
}
