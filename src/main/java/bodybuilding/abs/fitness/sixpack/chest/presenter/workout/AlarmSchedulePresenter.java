/*
 * Presenter for the course-completion screen. It saves the workout record, shows the result, and
 * offers a reminder for the current course difficulty. checkExistingReminder queries the stored
 * reminders for TrainState's course difficulty, hides or shows the reminder part of the view, and
 * caches the outcome in reminderState. loadCurrentTime caches the current hour and minute and
 * shows them. saveReminder reads both caches, so it writes only after checkExistingReminder has
 * run, and it uses the time from the latest loadCurrentTime call.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.CourseTrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.AlarmReminderDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.workout.WorkoutCompletePresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class AlarmSchedulePresenter extends TrainingBasePresenter<CourseTrainingContract.View, CourseTrainingContract.Model> implements
    CourseTrainingContract.Presenter {

  /**
   * Set only by loadCurrentTime, in 24-hour form from 0 to 23, and later copied into a saved
   * reminder.
   */
  private int hour;
  private int minute;
  // 0: an enabled reminder exists, 1: reminders exist but none is enabled, 2: no reminder yet
  private int reminderState = -1;

  @Override public final void attachStart() {
    super.attachStart();
    // saveRecord runs before computeResult is read. Both steps are skipped when no model exists.
    if (CommonUtils.isNotNull(model)) {
      model.saveRecord();
    }
    if (CommonUtils.isNotNull(model)) {
      getView().onWorkoutLoaded(model.computeResult());
    }
  }

  @Override public final void stop() {

  }

  @Override public final CourseTrainingContract.Model createModel() {
    return new WorkoutCompletePresenter();
  }

  @SuppressWarnings("unchecked") @Override public final int checkExistingReminder() {
    int difficulty = TrainState.getInstance().course.getDifficulty();
    List<AlarmReminder> reminderList =
        AlarmRepository.getAlarmReminderDao().queryBuilder()
            .where(AlarmReminderDao.Properties.CourseDifficulty.eq(difficulty))
            .build()
            .list();
    // A null or empty result counts as no reminder at all, which is state 2. Otherwise one checked
    // reminder among them is enough for state 0.
    if (reminderList != null && reminderList.size() > 0) {
      boolean isChecked = false;
      for (AlarmReminder alarmReminder : reminderList) {
        if (alarmReminder.getIsChecked()) {
          isChecked = true;
          break;
        }
      }
      if (isChecked) {
        // An enabled reminder already exists for this difficulty, so the view's reminder part is
        // hidden.
        getView().setReminderVisibility(View.GONE);
        reminderState = 0;
        return reminderState;
      } else {
        getView().setReminderVisibility(View.VISIBLE);
        reminderState = 1;
        return reminderState;
      }
    } else {
      getView().setReminderVisibility(View.VISIBLE);
      reminderState = 2;
      return reminderState;
    }
  }

  @Override public final void loadCurrentTime() {
    // Calendar.getInstance uses the device's default time zone and locale.
    Calendar calendar = Calendar.getInstance();
    hour = calendar.get(Calendar.HOUR_OF_DAY);
    minute = calendar.get(Calendar.MINUTE);
    getView().setReminderTime(hour, minute);
  }

  @SuppressWarnings("unchecked") @Override public final void saveReminder() {
    int difficulty = TrainState.getInstance().course.getDifficulty();
    // State 0 (already enabled) and the initial -1 both skip saving. The view's isReminderEnabled
    // must also be true.
    if (reminderState > 0 && getView().isReminderEnabled()) {
      // State 1 edits the reminder for this difficulty that comes first after sorting by hour and
      // then minute, both descending, which is the latest one. State 2 creates a new reminder.
      if (reminderState == 1) {
        //update
        AlarmReminder reminder = AlarmRepository.getAlarmReminderDao().queryBuilder()
            .where(AlarmReminderDao.Properties.CourseDifficulty.eq(difficulty))
            .orderDesc(AlarmReminderDao.Properties.Hour, AlarmReminderDao.Properties.Minute)
            .build()
            .list()
            .get(0);
        reminder.setMinute(minute);
        reminder.setHour(hour);
        reminder.setIsChecked(true);
        List<AlarmItem> alarmItems = reminder.getExercise();
        // Every weekday item of that reminder is switched on and moved to the new time, whatever
        // its previous setting.
        for (AlarmItem alarmItem : alarmItems) {
          alarmItem.setChecked(true);
          alarmItem.setHour(hour);
          alarmItem.setMinute(minute);
        }
        reminder.setExercise(alarmItems);
        AlarmRepository.getAlarmReminderDao().update(reminder);
      } else {
        AlarmReminder reminder = new AlarmReminder();
        reminder.setCourseDifficulty(difficulty);
        reminder.setMinute(minute);
        reminder.setHour(hour);
        reminder.setIsChecked(true);
        List<AlarmItem> alarmItems = new ArrayList<>();
        // One item for each weekday index from 0 to 6, all switched on and at the same time, so
        // the new reminder is enabled for all seven indexes.
        for (int i = 0; i < 7; i++) {
          AlarmItem alarmItem = new AlarmItem();
          alarmItem.setWeekday(i);
          alarmItem.setChecked(true);
          alarmItem.setHour(hour);
          alarmItem.setMinute(minute);
          alarmItems.add(alarmItem);
        }
        reminder.setExercise(alarmItems);
        AlarmRepository.insert(reminder);
      }
    }
  }
}
