/*
 * Draws a horizontal strip of day cells for a workout calendar and marks today and every day that
 * has a CourseRecord in recordMap. getItemCount fixes how many cells exist, and onBindViewHolder
 * calls it again to choose the first date: the Sunday of the current week when there are exactly 7
 * cells, otherwise the start date. onCreateViewHolder sizes each cell and loads the weekday names
 * that binding reads. Callers set the public fields recordMap and animatePending. Binding clears
 * animatePending once it starts the animation on a qualifying recorded day.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.RecordDateViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public final class RecordDateAdapter extends ItemClickAdapter {

    /**
     * Read by isRecorded on every bind, so replacing the map shows up the next time cells are
     * rebound.
     */
    public Map<String, CourseRecord> recordMap;
    /**
     * Set by the caller; reset only in onBindViewHolder, and only after an Animatable background
     * has started, so at most one cell animates per setting.
     */
    public boolean animatePending;
    /**
     * Filled in onCreateViewHolder and indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is the
     * label used for Sunday; it stays null until the first holder is created.
     */
    private String[] weekNames;

    /**
     * Returns true only when the date itself is recorded and none of the six following days are.
     * Example: with records on the 3rd and the 6th, the 3rd gives false because the 6th is within
     * six days, while the 6th gives true if the 7th to the 12th have no record.
     */
    private boolean isLastRecordOfWeek(Date date) {
        boolean result = isRecorded(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 1; i < 7; i++) {
            // The calendar moves one day before each check, so the days checked are +1 to +6;
            // adding to DAY_OF_YEAR rolls over into the next year.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (isRecorded(calendar.getTime())) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Records are keyed by DateUtils.formatDate of the day. A null map counts as no records.
     */
    private boolean isRecorded(Date date) {
        return (recordMap != null && recordMap.get(DateUtils.formatDate(date)) != null);
    }

    @Override
    public int getItemCount() {
        Date startDate = DateUtils.getStartDate();
        Calendar c = Calendar.getInstance();
        // 获取当前时间距起始日期的天数（按日历日，可跨年）
        int daysSinceStart = DateUtils.daysBetween(c.getTimeInMillis(), startDate.getTime());
        // 获取本周内的第几天
        int currentWeekDay = c.get(Calendar.DAY_OF_WEEK);

        // Counts the days from the start date through the Saturday of the current week, never
        // fewer than 7; a start in an earlier year counts its days too. For example, with a start
        // 10 days before today, a Wednesday (DAY_OF_WEEK 4), the result is 10 + 8 - 4 = 14 cells.
        return Math.max(daysSinceStart + 8 - currentWeekDay, 7);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds RecordDateViewHolder instances.
        RecordDateViewHolder rdHolder = (RecordDateViewHolder) holder;
        super.onBindViewHolder(rdHolder, position);
        // Resets the cell to the plain 30dp gray style first, because a recycled holder may still
        // carry the today, checkmark or animation styling from an earlier position.
        rdHolder.mWeek.setBackgroundResource(R.drawable.common_circle_gray_line_shape_bg);
        rdHolder.mWeek.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
        rdHolder.mDayOfMonth.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_dusk));
        FrameLayout.LayoutParams weekParams = (FrameLayout.LayoutParams) rdHolder.mWeek.getLayoutParams();
        weekParams.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
        weekParams.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
        weekParams.setMargins(0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_17));
        rdHolder.mWeek.setLayoutParams(weekParams);


        Date startDate = DateUtils.getStartDate();
        Calendar calendar = Calendar.getInstance();

        // A count of exactly 7 means the start date falls within the current week or later, so the
        // strip shows this week from Sunday instead of starting at the start date.
        int count = this.getItemCount();
        int currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
        if (count == 7) {
            // Steps back DAY_OF_WEEK - 1 whole days in milliseconds. For example, on a Wednesday
            // (4) it subtracts 3 × 86400000 ms and lands on Sunday at the current time of day.
            Date firstDate = new Date(calendar.getTimeInMillis() - 86400000L * (currentWeekDay - 1));
            calendar.setTime(firstDate);
        } else {
            calendar.setTime(startDate);
        }
        // Each position is that many days after the first cell; for example, position 3 from a
        // Sunday anchor is Wednesday.
        calendar.add(Calendar.DAY_OF_YEAR, position);
        String txt = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        rdHolder.mDayOfMonth.setText(txt);
        if (weekNames != null) {
            String week = weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            rdHolder.mWeek.setText(week);
        }

        // A difference of zero days from now marks today's cell, which gets a larger 40dp
        // white-text badge with different margins.
        if (DateUtils.daysBetween(calendar.getTimeInMillis(), System.currentTimeMillis()) == 0) {
            rdHolder.mWeek.setTextColor(Color.WHITE);
            rdHolder.mWeek.setBackgroundResource(R.drawable.ic_app_record_calendar);
            rdHolder.mDayOfMonth.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_component_color));
            FrameLayout.LayoutParams todayParams = (FrameLayout.LayoutParams) rdHolder.mWeek.getLayoutParams();
            todayParams.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_40);
            todayParams.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_40);
            todayParams.setMargins(0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_15), 0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_6));
            rdHolder.mWeek.setLayoutParams(todayParams);
        }


        // This runs after the today branch, so a recorded today loses its weekday text and 40dp
        // badge and shows the 30dp checkmark instead.
        if (isRecorded(calendar.getTime())) {
            rdHolder.mWeek.setText(null);
            rdHolder.mWeek.setBackgroundResource(R.drawable.ic_app_select_workout_checkmark);
            rdHolder.mDayOfMonth.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_component_color));
            FrameLayout.LayoutParams recordedParams = (FrameLayout.LayoutParams) rdHolder.mWeek.getLayoutParams();
            recordedParams.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
            recordedParams.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
            recordedParams.setMargins(0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_17));
            rdHolder.mWeek.setLayoutParams(recordedParams);
        }
        // This is the last styling step, so it overrides both the today style and the checkmark on
        // the matching cell.
        if (animatePending && isLastRecordOfWeek(calendar.getTime())) {
            FrameLayout.LayoutParams animatedParams = (FrameLayout.LayoutParams) rdHolder.mWeek.getLayoutParams();
            animatedParams.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
            animatedParams.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
            animatedParams.setMargins(0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0, (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.dp_17));
            rdHolder.mWeek.setLayoutParams(animatedParams);
            rdHolder.mWeek.setText(null);
            rdHolder.mWeek.setBackgroundResource(R.drawable.workout_week_tv_bg);
            rdHolder.mDayOfMonth.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_component_color));
            Drawable d = rdHolder.mWeek.getBackground();
            // If the background is not Animatable, animatePending stays true and the next bind of
            // a qualifying day tries again.
            if (d instanceof Animatable) {
                ((Animatable) d).start();
                animatePending = false;
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves the view for the RecyclerView to attach and
        // lets its layout params be changed below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_record_date, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int measuredWidth = ResourceUtils.screenWidth;
        if (ResourceUtils.screenWidth <= 0) {
            measuredWidth = ResourceUtils.screenWidth = FitnessApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        // Each cell is a seventh of the screen width so one week fills the row. The width is
        // cached in ResourceUtils.screenWidth and read from the display metrics while the cached
        // value is not positive.
        lp.width = measuredWidth / 7;
        view.setLayoutParams(lp);
        // Loaded each time a holder is created, before any bind that uses it; the null check in
        // binding covers the case where this has not happened yet.
        weekNames = FitnessApplication.getInstance().getResources().getStringArray(R.array.week_str);
        return new RecordDateViewHolder(view);
    }
}
