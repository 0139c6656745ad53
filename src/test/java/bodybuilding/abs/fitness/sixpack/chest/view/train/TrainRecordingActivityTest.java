package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainRecordingActivityTest {

    private static final long DAY = 86400000L;

    /** Lets the presenters' io work finish and their results reach the main thread. */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.call());
    }

    /** Taps a view and lets the main looper run, as a device does between taps. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void record(long time, boolean finished) {
        CourseRecord record = new CourseRecord();
        record.setDate(new Date(time));
        record.setDateTime(time);
        record.setCourseType(0);
        record.setCourseDif(0);
        record.setTime(600000L);
        record.setCalories(50);
        record.setIsFinish(finished);
        CourseRecordRepository.insert(record);
    }

    /** A row of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The weekday circle of a cell of the date strip. */
    private static TextView weekCell(RecyclerView strip, int position) {
        return row(strip, position).findViewById(R.id.tv_sun);
    }

    private static String weekLabel(RecyclerView strip, int position) {
        return weekCell(strip, position).getText().toString();
    }

    /** Whole days from a day's 00:00 to a later day's 00:00. */
    private static int days(Calendar from, Calendar to) {
        return (int) Math.round((double) (to.getTimeInMillis() - from.getTimeInMillis()) / DAY);
    }

    private static Calendar dayStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTime(DateUtils.getDayStart(time));
        return day;
    }

    @Test
    public void recordsShowTotalsTrainedDaysAndPagesOfTwenty() throws Exception {
        long now = System.currentTimeMillis();
        // As after the first start: the date strip begins with this week.
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", now);
        record(now, true);
        record(now, true);
        record(now, false);
        for (int day = 7; day < 30; day++) {
            record(now - day * DAY, true);
        }

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.layout_total_day));
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), intent.getComponent().getClassName());
        final TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup().get();
        final RecyclerView list = records.findViewById(R.id.tv_recoding);
        final RecyclerView strip = records.findViewById(R.id.rl_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20 && strip.getAdapter() != null
                && "1250".contentEquals(((TextView) records.findViewById(R.id.tv_total_k_cal)).getText()));

        // 25 finished workouts of 10 min on 24 days; the unfinished one counts nowhere.
        assertEquals("250", ((TextView) records.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("24", ((TextView) records.findViewById(R.id.tv_total_days)).getText().toString());
        // This week's strip: today is marked done (no weekday name), the other days are not.
        ShadowLooper.idleMainLooper();
        assertEquals(7, strip.getAdapter().getItemCount());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int position = 0; position < 7; position++) {
            assertEquals(position == today, weekLabel(strip, position).isEmpty());
        }
        // The newest day heads the first page with its day totals.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_course_total_k_cal);
        assertEquals("100Kcal", first.getText().toString());

        // Scrolling to the end shows the loading footer, then the last 5 records.
        list.scrollBy(0, 100000);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(20));
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(642, list.getAdapter().getItemViewType(24));

        // The next page is empty: "no more", and no further loads.
        list.scrollBy(0, 100000);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(records.getString(R.string.common_no_more), ShadowToast.getTextOfLatestToast());
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void aDaySplitAcrossTwoPagesKeepsOneHeaderWithTheWholeDaysTotals() throws Exception {
        long now = System.currentTimeMillis();
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", now);
        // 19 workouts today and 3 yesterday: the first page ends with one of yesterday's.
        for (int i = 0; i < 19; i++) {
            record(now, true);
        }
        for (int i = 0; i < 3; i++) {
            record(now - DAY, true);
        }
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        final RecyclerView list = records.findViewById(R.id.tv_recoding);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);

        View header = row(list, 19);
        assertEquals(View.VISIBLE, header.findViewById(R.id.fl_group).getVisibility());
        assertEquals("150Kcal", ((TextView) header.findViewById(R.id.tv_course_total_k_cal)).getText().toString());
        assertEquals("00:30:00", ((TextView) header.findViewById(R.id.tv_course_total_time)).getText().toString());
        for (int position = 20; position < 22; position++) {
            assertEquals(View.GONE, row(list, position).findViewById(R.id.fl_group).getVisibility());
        }
    }

    @Test
    public void theDateStripRunsFromAFirstStartInAnEarlierYear() throws Exception {
        // First started a year and ten days ago, and trained that day.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.YEAR, -1);
        first.add(Calendar.DAY_OF_YEAR, -10);
        PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", first.getTimeInMillis());
        record(first.getTimeInMillis(), true);
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        final RecyclerView strip = records.findViewById(R.id.rl_list);
        waitUntil(() -> strip.getAdapter() != null);

        // From the Sunday of that first week through this week's Saturday.
        Calendar sunday = dayStart(first.getTimeInMillis());
        sunday.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - sunday.get(Calendar.DAY_OF_WEEK));
        Calendar today = dayStart(System.currentTimeMillis());
        int todayCell = days(sunday, today);
        assertEquals(todayCell + 1 + Calendar.SATURDAY - today.get(Calendar.DAY_OF_WEEK),
                strip.getAdapter().getItemCount());
        assertEquals("", weekLabel(strip, days(sunday, dayStart(first.getTimeInMillis()))));
        // Only today is marked as today, not the day of last year with the same day number.
        assertEquals(Color.WHITE, weekCell(strip, todayCell).getCurrentTextColor());
        Calendar lastYear = (Calendar) today.clone();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
        assertFalse(Color.WHITE == weekCell(strip, days(sunday, lastYear)).getCurrentTextColor());
    }

    @Test
    public void completedCourseBackOpensHealthWithItsPointAndTagsClose() throws Exception {
        // The extras the complete page puts when the plan day is done.
        Point point = new Point();
        point.x = 1;
        point.y = 5;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrainRecordingActivity.class);
        intent.putExtra("GO_HEALTH_PAGE", true);
        intent.putExtra("COMPLETE_COURSE", point);
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup().get();

        records.onBackPressed();
        assertTrue(records.isFinishing());
        Intent health = shadowOf(records.getApplication()).getNextStartedActivity();
        assertEquals(HealthActivity.class.getName(), health.getComponent().getClassName());
        assertEquals(5, ((Point) health.getSerializableExtra("COMPLETE_COURSE")).y);

        // Opened from home (no extras): back only closes; a Tags event closes it too.
        TrainRecordingActivity plain = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        assertFalse(plain.isFinishing());
        EventBusHelper.post(new Tags());
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain.getApplication()).getNextStartedActivity());
    }
}
