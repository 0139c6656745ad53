/*
 * Presenter for the workout action view that hands both of its jobs to its model. loadActions
 * returns whatever list the model builds for a course, and startWorkout asks the model to save a
 * record of that course. The model is the WorkoutRecordPresenter that createModel returns.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.workout.WorkoutRecordPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;

import java.util.ArrayList;

public final class ActionPresenter extends BasePresenter<ActionContract.WorkoutView, ActionContract.Model> implements
    ActionContract.WorkoutPresenter {

  /**
   * This call needs a model. Only startWorkout tolerates a null one.
   */
  @Override public final ArrayList<SportsAction> loadActions(SportsCourse course) {
    return model.buildActions(course);
  }

  @Override public final void startWorkout(SportsCourse course) {
    if (CommonUtils.isNotNull(model)) {
      // Nothing is returned or reported here, so the caller cannot tell whether a record was
      // saved.
      model.saveCourseRecord(course);
    }
  }

  @Override public final ActionContract.Model createModel() {
    return new WorkoutRecordPresenter();
  }
}
