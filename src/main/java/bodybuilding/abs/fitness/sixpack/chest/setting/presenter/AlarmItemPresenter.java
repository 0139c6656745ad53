package bodybuilding.abs.fitness.sixpack.chest.setting.presenter;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderSwitchContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.alarm.AlarmReminderPresenter;

public final class AlarmItemPresenter extends BasePresenter<ReminderSwitchContract.View, ReminderSwitchContract.Model> implements
    ReminderSwitchContract.Presenter {

  @Override public final void attachStart() {
    super.attachStart();
  }

  /**
   * The toggle goes straight to the model. This presenter keeps no reminder state of its own.
   */
  @Override public final void setReminderChecked(AlarmReminder reminder, boolean checked) {
    model.updateReminder(reminder, checked);
  }

  @Override public final Contract.Lifecycle createModel() {
    return new AlarmReminderPresenter();
  }
}
