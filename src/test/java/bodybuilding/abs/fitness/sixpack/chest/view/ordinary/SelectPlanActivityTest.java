/*
 * A Robolectric test that chooses a plan from the home menu and checks that the home screen, which
 * is still open, refreshes. An abs record at difficulty 2 with 14 days exists, but with no plan
 * chosen the home shows Level 1 and 0%. Choosing the third plan stores GUIDE_PAGE 2, closes the
 * chooser, and makes both cards read Level 3, with abs at 50% (14 of 28 days). setUp and tearDown
 * handle process state and the io scheduler the same way as the home-screen tests.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectPlanActivityTest {

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void choosingAPlanStoresItAndRefreshesHome() {
        DayRecordRepository.getDayRecordDao().insert(new DayRecord(null, 0, 2, 14));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Level 1", text(main, R.id.tv_level_abs));
        assertEquals("0%", text(main, R.id.tv_percent_abs));

        main.findViewById(R.id.iv_sliding_bar_layout).performClick();
        // Idles a second of looper time so the menu finishes sliding before its item is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.tv_select_plan).performClick();
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        SelectPlanActivity select = Robolectric.buildActivity(SelectPlanActivity.class, intent).setup().get();
        RecyclerView plans = select.findViewById(R.id.select_plan_recycler);
        // Three plans are listed, one per difficulty row.
        assertEquals(3, plans.getChildCount());

        View third = plans.getChildAt(2);
        // The third row is the one at index 2, which is why 2 is stored.
        assertTrue(third.performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(2, PrefsManager.getInstance().getInt("GUIDE_PAGE", 0));
        assertTrue(select.isFinishing());
        // The home was built before the choice and still shows the new level, so it refreshed
        // without being rebuilt.
        assertEquals("Level 3", text(main, R.id.tv_level_abs));
        assertEquals("Level 3", text(main, R.id.tv_level_chest));
        assertEquals("50%", text(main, R.id.tv_percent_abs));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
