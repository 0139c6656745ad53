/*
 * Presenter that enables or disables its view according to whether the model's CourseResponse
 * reports an available update, checking once when the view starts.
 */
package bodybuilding.abs.fitness.sixpack.chest.setting.presenter;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderContract;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.alarm.ProfilePresenter;

public final class CoursePresenter extends BasePresenter<ReminderContract.ReminderView, ReminderContract.ReminderModelPresenter> implements
    ReminderContract.ReminderViewPresenter {

  @Override public final void attachStart() {
    super.attachStart();
    showCourse();
  }

  @Override public final void showCourse() {
    // The view is enabled exactly when isUpdateAvailable is true; for example, it is disabled when
    // the config reports no update.
    getView().setEnabled(getUpdateConfig().isUpdateAvailable());
  }

  @Override public final CourseResponse getUpdateConfig() {
    return model.getUpdateConfig();
  }

  /**
   * The model is a ProfilePresenter, and getUpdateConfig reads it again on every call.
   */
  @Override public final ReminderContract.ReminderModelPresenter createModel() {
    return new ProfilePresenter();
  }
}
