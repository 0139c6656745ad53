/*
 * Persists one alarm reminder for ReminderSwitchContract: saveReminder updates an existing row
 * through the DAO when isUpdate is set and otherwise inserts it through AlarmRepository, while
 * start() and stop() do nothing.
 */
package bodybuilding.abs.fitness.sixpack.chest.alarm;

import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderSwitchContract;

public final class AlarmReminderPresenter implements ReminderSwitchContract.Model {
    @Override
    public final void saveReminder(AlarmReminder alarmReminder, boolean isUpdate) {
        if (isUpdate) {
            AlarmRepository.getAlarmReminderDao().update(alarmReminder);
        } else {
            AlarmRepository.insert(alarmReminder);
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
