/*
 * Presenter for a single reminder switch that hands each reminder change straight to an
 * AlarmReminderPresenter model.
 */
package bodybuilding.abs.fitness.sixpack.chest.setting.presenter;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderSwitchContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.alarm.AlarmReminderPresenter;

public final class AlarmItemPresenter extends BasePresenter<ReminderSwitchContract.ReminderView, ReminderSwitchContract.Model> implements
    ReminderSwitchContract.ReminderPresenter {

  /**
   * Adds nothing to the base start.
   */
  @Override public final void attachStart() {
    super.attachStart();
  }

  @Override public final void setReminder(AlarmReminder reminder, boolean isUpdate) {
    // Nothing is checked or returned here; the reminder and the isUpdate flag go to the model as
    // given.
    model.saveReminder(reminder, isUpdate);
  }

  @Override public final ReminderSwitchContract.Model createModel() {
    return new AlarmReminderPresenter();
  }
}
