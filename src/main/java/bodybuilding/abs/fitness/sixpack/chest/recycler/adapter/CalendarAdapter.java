/*
 * Shows every day of the month held in monthCalendar as a row of day cells. Binding moves
 * monthCalendar to each day in turn and compares it with today, captured when the adapter is
 * created, and with selectedDate. Days after today are greyed, and the selected day gets a red
 * circle. setSelectedDate redraws all cells, and getItemCount follows whatever month the public
 * monthCalendar holds.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

import java.util.Calendar;

public final class CalendarAdapter extends ItemClickAdapter {

    public Calendar monthCalendar = Calendar.getInstance();
    private Calendar today = Calendar.getInstance();
    public Calendar selectedDate = Calendar.getInstance();
    private String[] weekDayNames;

    public final void setSelectedDate(Calendar date) {
        // Rejects dates later than today, except those in today's month whose day number is no
        // later than today's. That lets through today at a later clock time: with today Mar 10
        // 09:00, Mar 10 18:00 is kept but Mar 11 is ignored.
        if (date.after(today) && !(date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && date.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && date.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH))) {
            return;
        }
        this.selectedDate = date;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        if (position >= 0) {
            // Position 0 is day 1. This changes the shared monthCalendar, so after binding it
            // points at the last bound day.
            monthCalendar.set(Calendar.DAY_OF_MONTH, position + 1);
            int monthDateNum = monthCalendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the week_str array must start with Sunday
            // and have seven entries.
            viewHolder.mWeekDay.setText(weekDayNames[dayOfWeek - 1]);
            viewHolder.mMonthDay.setText(String.valueOf(monthDateNum));
            viewHolder.mWeekDay.setEnabled(!monthCalendar.after(today));
            // Background and text colour are set on every bind because holders are recycled and
            // may still carry another day's circle or colour.
            viewHolder.mMonthDay.setBackgroundColor(Color.WHITE);
            if (!monthCalendar.after(today)) {
                if (monthCalendar.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
                        && monthCalendar.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && monthCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                    viewHolder.mMonthDay.setBackgroundResource(R.drawable.common_circle_red_shape_bg);
                    viewHolder.mMonthDay.setTextColor(Color.WHITE);
                } else {
                    viewHolder.mMonthDay.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_dusk));
                }
            } else {
                viewHolder.mMonthDay.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // weekDayNames is only loaded here, so binding relies on a holder having been created
        // first.
        weekDayNames = FitnessApplication.getInstance().getResources().getStringArray(R.array.week_str);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_calendar, parent, false);
        int parentWidth = parent.getMeasuredWidth();
        // Each cell gets a sixth of the parent's measured width, which is 0 if the parent has not
        // been measured yet.
        view.getLayoutParams().width = parentWidth / 6;
        return new CalendarViewHolder(view);
    }

    static class CalendarViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_month_day)
        TextView mMonthDay;
        @BindView(R.id.tv_week_day)
        TextView mWeekDay;

        public CalendarViewHolder(View view) {
            super(view);
        }
    }
}
