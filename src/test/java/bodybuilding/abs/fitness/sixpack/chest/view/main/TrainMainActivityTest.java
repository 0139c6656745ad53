/*
 * Robolectric tests for the plan screen. setUp opens it the way a user does: the abs card is
 * clicked on a home screen that has two days done at difficulty 1, and the plan is built from the
 * intent that click started. The tests then check the today list, the week grid, the go button and
 * day cells that start a workout, and the back prompt. Every workout start goes through
 * assertStartedDay, which takes the started intent. So each check sees only the next start, and
 * the course that TrainState holds must match the expected day index at difficulty 1.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.InstallDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.SportActionAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.StageAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.StageViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plan screen as opened from home for abs, at difficulty 1 (Level 2) with two days done, so
 * today is day 3 (course index 2).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainMainActivityTest {

    /**
     * Kept so one test can take the first plan through its end before building a second.
     */
    private ActivityController<TrainMainActivity> controller;
    private TrainMainActivity plan;
    private ShadowApplication app;
    /**
     * The abs courses at difficulty 1 in day order; index 2 is today, day 3.
     */
    private List<SportsCourse> courses;

    @Before
    public void openAbsPlanWithTwoDaysDone() {
        // Clears the singletons that a workout start fills, so the asserts see only this test's
        // start.
        TrainState.getInstance().reset();
        CourseActionCache.getInstance().clearActions();
        PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
        // Abs, difficulty 1, 2 days done; GUIDE_PAGE 1 above selects that same difficulty.
        DayRecordRepository.getDayRecordDao().insert(new DayRecord(null, 0, 1, 2));
        courses = SportsCourseRepository.findByTypeAndDifficulty(0, 1);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = shadowOf(home.getApplication());
        // Drops whatever the home screen started during setup, so the next intent taken is the
        // card's.
        app.clearNextStartedActivities();
        home.findViewById(R.id.layout_home_abs).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(TrainMainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(TrainMainActivity.class, intent).setup();
        plan = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void planShowsTodayAndGridAndGoStartsToday() {
        assertEquals("Level 2", text(R.id.tv_level));
        // 2 of 28 days gives 7% (rounded down from 7.14), and 28 - 2 leaves 26 days.
        assertEquals("7%", text(R.id.tv_percent));
        assertEquals("26 days left", text(R.id.tv_toolbar_title));

        ViewGroup tabs = (ViewGroup) plan.findViewById(R.id.tl_tab);
        assertEquals("Today", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Plan", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Today's page lists day 3's actions with the time from the course.
        SportsCourse today = courses.get(2);
        // Found by adapter type, since both pages hold a RecyclerView.
        RecyclerView list = findList(SportActionAdapter.class);
        assertEquals(today.getExercise().size(), list.getAdapter().getItemCount());
        SportsItem first = today.getExercise().get(0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(SportsActionRepository.getActionName(first.getActionId()),
                ((TextView) row.findViewById(R.id.tv_action_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_action_time)).getText().toString()
                .contains(String.valueOf(first.getTime())));

        // The Plan tab pages to the grid: week 1 shows 2 of 7 days done, the later weeks locked.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the Plan tab moved the pager to page 1.
        assertEquals(1, plan.mHomeBanner.getViewPager().getCurrentItem());
        RecyclerView grid = findList(StageAdapter.class);
        // Adapter position 1 is week 1; week 1 shows this done-progress image, while weeks 2 and 4
        // are still locked.
        assertEquals(R.drawable.ic_map_3, stageImage(grid, 1));
        assertEquals(R.drawable.ic_map_default, stageImage(grid, 2));
        assertEquals(R.drawable.ic_map_default, stageImage(grid, 4));

        plan.findViewById(R.id.tv_go).performClick();
        assertStartedDay(2);
        // Go filled the cache with today's actions in course order and took the calories from the
        // course.
        assertEquals(today.getExercise().size(), CourseActionCache.getInstance().actions.size());
        assertEquals(first.getActionId(), CourseActionCache.getInstance().actions.get(0).getActionId());
        assertEquals(today.getCalories(), TrainState.getInstance().courseCalories);
        List<CourseRecord> records = CourseRecordRepository.getCourseRecordDao().loadAll();
        assertEquals(1, records.size());
        // One unfinished record is inserted, for course id 2.
        assertEquals(2, records.get(0).getCourseId());
        assertFalse(records.get(0).getIsFinish());
    }

    @Test
    public void doneOrTodayCellStartsThatDayAndLockedCellAsksToFinishThePreviousDay() {
        plan.mTabLayout.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = findList(StageAdapter.class);
        StageViewHolder week1 = (StageViewHolder) grid.findViewHolderForAdapterPosition(1);

        // Day 1 (index 0) is done and can be replayed; day 3 (index 2) is today.
        week1.mOneView.performClick();
        assertStartedDay(0);
        week1.mThreeView.performClick();
        assertStartedDay(2);

        // Day 4 is locked: nothing starts, and the install dialog is reused under tag "" with a
        // message about the previous day.
        week1.mFourView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(app.getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) plan.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof InstallDialog);
        View content = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Please finish the previous day first.",
                ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
        TextView button = (TextView) content.findViewById(R.id.btn_finish);
        assertEquals("Go to day 3", button.getText().toString());

        // The button starts the day that can be trained now (index 2) and dismisses the dialog.
        button.performClick();
        assertStartedDay(2);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void installOfferOnBackEndsWhenThePlanIsLeft() {
        // As on a fresh install (the flag is never written true; unset reads as true).
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", true);
        // The first plan ends before a second is built from the same intent.
        controller.pause().stop().destroy();
        TrainMainActivity again = Robolectric.buildActivity(TrainMainActivity.class, plan.getIntent()).setup().get();

        again.onBackPressed();
        ShadowLooper.idleMainLooper();

        // No workout yet and the default reminder: the exit dialog instead of the install offer.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("") instanceof WorkoutBackDialog);
    }

    private void assertStartedDay(int index) {
        // Idles first, so a start posted by the click has happened before the intent is taken.
        ShadowLooper.idleMainLooper();
        Intent started = app.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SportMainActivity.class.getName(), started.getComponent().getClassName());
        SportsCourse course = TrainState.getInstance().course;
        assertEquals(index, course.getCourseId());
        assertEquals(1, course.getDifficulty());
        assertNotNull(TrainState.getInstance().courseRecord);
    }

    private String text(int id) {
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    private static int stageImage(RecyclerView grid, int week) {
        // The holder is null when that week's row has not been laid out. In that case the grid is
        // scrolled to it and idled once before asking again.
        StageViewHolder holder = (StageViewHolder) grid.findViewHolderForAdapterPosition(week);
        if (holder == null) {
            grid.scrollToPosition(week);
            ShadowLooper.idleMainLooper();
            holder = (StageViewHolder) grid.findViewHolderForAdapterPosition(week);
        }
        // Returns the drawable's source resource id, so it can be compared with R.drawable values.
        return shadowOf(holder.mStageIv.getDrawable()).getCreatedFromResId();
    }

    private RecyclerView findList(Class<?> adapterType) {
        return findList(plan.getWindow().getDecorView(), adapterType);
    }

    /**
     * Depth-first search in child order. It returns the first RecyclerView whose adapter is of the
     * given type, or null when none matches.
     */
    private static RecyclerView findList(View view, Class<?> adapterType) {
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
