/*
 * Shows a list of alarm reminders, each row with a zero-padded HH:MM time, a name derived from the
 * reminder's course difficulty, and an on/off switch. Toggling a switch writes the new state
 * straight into that AlarmReminder and then calls the optional changeListener. The listener gets
 * no arguments, so it learns only that some reminder changed.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter extends ItemClickAdapter {

    private List<AlarmReminder> reminders = new ArrayList<>();
    public ReminderChangeListener changeListener;

    /**
     * Keeps the caller's list object itself, not a copy. A null list makes getItemCount throw, and
     * later edits to the list only show after another refresh.
     */
    public final void setReminders(List<AlarmReminder> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return reminders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        final AlarmReminder reminder = this.reminders.get(position);

        // Single-digit values get a leading zero, so hour 7 and minute 5 become "07:05". Values
        // with two or more digits are left as they are.
        String hourString = String.valueOf(reminder.getHour());
        String minute = String.valueOf(reminder.getMinute());

        if (hourString.length() == 1) {
            hourString = "0".concat(hourString);
        }
        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }
        viewHolder.mTvRemindTime.setText(hourString.concat(":").concat(minute));
        // The previous bind's listener is cleared first, so setting this row's state does not write it to that reminder.
        viewHolder.mReminderSwitch.setOnCheckedChangeListener(null);
        viewHolder.mReminderSwitch.setChecked(reminder.getIsChecked());
        viewHolder.mReminderName.setText(SportsCourseRepository.getCourseDifficulty(reminder.getCourseDifficulty()));
        // The listener captures this bind's reminder and is replaced on the next bind, so each
        // toggle lands on the reminder the row currently shows.
        viewHolder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Updates the model in place. changeListener may be null and is only told that
                // something changed.
                reminder.setIsChecked(checked);
                if (null != changeListener) {
                    changeListener.onChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_reminder_itme, parent, false);
        return new ReminderViewHolder(view);
    }

    /**
     * Callback with no arguments, fired after a switch change has been written into its reminder.
     */
    public interface ReminderChangeListener {
        void onChanged();
    }

    /**
     * Row holder whose ButterKnife-annotated fields are filled by
     * ReminderAdapter$ReminderViewHolder_ViewBinding in this package.
     */
    static class ReminderViewHolder extends ItemViewHolder<AlarmReminder> {

        @BindView(R.id.tv_remind_time)
        TextView mTvRemindTime;
        @BindView(R.id.reminder_name)
        TextView mReminderName;
        @BindView(R.id.reminder_switch)
        SwitchCompat mReminderSwitch;
        @BindView(R.id.ll_reminder)
        LinearLayout mLlReminder;

        public ReminderViewHolder(View view) {
            super(view);
        }
    }
}
