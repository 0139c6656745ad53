package bodybuilding.abs.fitness.sixpack.chest.view.setting;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.dialog.TimePickFragment;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderSwitchContract;
import bodybuilding.abs.fitness.sixpack.chest.setting.presenter.AlarmItemPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.PickerOptions;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adds a reminder (no "KEY_REMINDER" extra) or edits the one passed: its time and its week days.
 * Saving inserts a new reminder or updates the edited one, posts "EVENT_REMINDER" and closes.
 */
public class ReminderActivity extends BaseMvpActivity implements ReminderSwitchContract.ReminderView {
    private AlarmReminder reminder;
    private boolean isNew;
    private TextView mTimeTv;
    /**
     * Holds seven CheckBoxes, one per weekday 0 (Sunday) to 6, the AlarmItem weekday order.
     */
    private LinearLayout mDaysLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_reminder;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        reminder = (AlarmReminder) getIntent().getSerializableExtra("KEY_REMINDER");
        isNew = reminder == null;
        if (isNew) {
            // A new reminder starts like the default one: on, at 20:00, every day, for the chosen
            // plan level.
            reminder = new AlarmReminder();
            reminder.setIsChecked(true);
            reminder.setHour(20);
            reminder.setMinute(0);
            reminder.setCourseDifficulty(PrefsManager.getInstance().getInt("GUIDE_PAGE", 0));
            List<AlarmItem> items = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                AlarmItem item = new AlarmItem();
                item.setWeekday(i);
                item.setChecked(true);
                items.add(item);
            }
            reminder.setExercise(items);
        }
    }

    @Override
    protected void initData() {
        setupToolbar(findViewById(R.id.common_toolbar), R.string.reminder_title);
        setTransparentStatusBar();
        mTimeTv = findViewById(R.id.tv_reminder_time);
        mDaysLayout = findViewById(R.id.ll_week_days);
        String[] weekNames = getResources().getStringArray(R.array.week_str);
        for (int i = 0; i < 7; i++) {
            ((CheckBox) mDaysLayout.getChildAt(i)).setText(weekNames[i]);
        }
        for (AlarmItem item : reminder.getExercise()) {
            ((CheckBox) mDaysLayout.getChildAt(item.getWeekday())).setChecked(item.isChecked());
        }
        showTime();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mTimeTv.setOnClickListener(v -> {
            // The wheel positions are the hour and minute values.
            TimePickFragment picker = new TimePickFragment();
            picker.hourIndex = reminder.getHour();
            picker.minuteIndex = reminder.getMinute();
            picker.listener = (hour, minute) -> {
                reminder.setHour(PickerOptions.getHourOptions().indexOf(hour));
                reminder.setMinute(PickerOptions.getTimeOptions().indexOf(minute));
                showTime();
            };
            picker.show(getSupportFragmentManager(), "");
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void showTime() {
        mTimeTv.setText(String.format(Locale.US, "%02d:%02d", reminder.getHour(), reminder.getMinute()));
    }

    /**
     * Every week day takes the reminder's time and the state of its box.
     */
    private void save() {
        for (AlarmItem item : reminder.getExercise()) {
            item.setChecked(((CheckBox) mDaysLayout.getChildAt(item.getWeekday())).isChecked());
            item.setHour(reminder.getHour());
            item.setMinute(reminder.getMinute());
        }
        // The flag selects update (an edited reminder) or insert (a new one).
        ((ReminderSwitchContract.ReminderPresenter) presenter).setReminder(reminder, !isNew);
        EventBusHelper.post("EVENT_REMINDER");
        finish();
    }

    @Override
    protected Contract.Presenter createPresenter() {
        return new AlarmItemPresenter();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }
}
