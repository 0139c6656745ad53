/*
 * Adds today's weight from home through the health page. The test checks that the weight is stored
 * once, copied to the user and drawn on the chart, with no uncaught error on any thread. Its
 * public static helpers are shared with BIMActivityTest. waitUntil polls a condition while
 * draining the main looper, tap clicks and then drains, openAddWeight returns the add dialog's
 * view, and storedUser loads the user by hashed device id.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.FitnessUserRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.AddWeightDiaLog;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.Entry;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.LineChart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    /** Lets the presenters' io work finish and their results reach the main thread. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 250 passes of 20 ms, about 5 s plus drain time; the last assertion checks once
        // more so a timeout fails as "timed out".
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Taps a view and lets the main looper run, as a device does between taps: ButterKnife's click
     * guard enables itself again from a posted runnable.
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the page's add button and returns the content of the dialog it shows. */
    public static View openAddWeight(AppCompatActivity health) {
        tap(health.findViewById(R.id.iv_add));
        // Finds the dialog right after the tap; the drain in tap lets the dialog's fragment
        // transaction run first.
        for (Fragment fragment : health.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddWeightDiaLog) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no AddWeightDiaLog shown");
    }

    public static FitnessUser storedUser() {
        return FitnessUserRepository.findByDeviceId(DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance()));
    }

    @Test
    public void addingTodaysWeightUpdatesChartAndUser() throws Exception {
        // As on a device, where an uncaught error (e.g. an unhandled Rx error) ends the app.
        final Throwable[] crash = new Throwable[1];
        // The default handler is swapped for the test's duration and restored in finally, so later
        // tests keep the original; the captured error is asserted only after the flow ends.
        Thread.UncaughtExceptionHandler deviceHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        try {
            addTodaysWeightFromHome();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(deviceHandler);
        }
        assertNull(crash[0]);
    }

    private void addTodaysWeightFromHome() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the date on home must start HealthActivity, and that intent is then used to
        // build the page.
        tap(main.findViewById(R.id.tv_physical_date));
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(HealthActivity.class.getName(), intent.getComponent().getClassName());
        final AppCompatActivity health = Robolectric.buildActivity(HealthActivity.class, intent).setup().get();
        // Lets the page's first load deliver its results before the dialog opens.
        ShadowLooper.idleMainLooper();

        // Nothing stored yet: today is preselected, type 70 kg, OK.
        View dialog = openAddWeight(health);
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("70");
        tap(dialog.findViewById(R.id.tv_ok));
        final LineChart chart = health.findViewById(R.id.line_chart);
        // Data set 1 gains its first entry once the save has passed through the presenter and back
        // to the main thread.
        waitUntil(() -> chart.getData().getDataSetByIndex(1).getEntryCount() == 1);

        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(1, weights.size());
        assertEquals(70f, weights.get(0).getWeight(), 0.001f);
        assertEquals(DateUtils.getTodayStart(), weights.get(0).getDate());
        assertEquals(70f, Float.parseFloat(storedUser().getWeight()), 0.001f);

        Entry point = chart.getData().getDataSetByIndex(1).getValues().get(0);
        assertEquals(70f, point.getY(), 0.001f);
        HealthFragment page = (HealthFragment) health.getSupportFragmentManager().getFragments().get(0);
        // The point's x turns back into today's MM/dd date through the page's formatXValue.
        assertEquals(DateUtils.formatDateWithPattern(DateUtils.getTodayStart(), "MM/dd"), page.formatXValue(point.getX()));
        // The current-weight label and the user's weight label both show the new 70 kg as 70.0.
        assertEquals("70.0", ((TextView) health.findViewById(R.id.tv_current_weight)).getText().toString());
        assertEquals("70.0", ((TextView) health.findViewById(R.id.tv_weight)).getText().toString());
    }
}
