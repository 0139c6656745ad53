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
    ActionContract.Presenter {

  /**
   * This call needs a model. Only startCourse tolerates a null one.
   */
  @Override public final ArrayList<SportsAction> getActions(SportsCourse course) {
    return model.getActions(course);
  }

  @Override public final void startCourse(SportsCourse course) {
    if (CommonUtils.isNotNull(model)) {
      model.startCourse(course);
    }
  }

  /**
   * The model is a WorkoutRecordPresenter instance.
   */
  @Override public final Contract.Lifecycle createModel() {
    return new WorkoutRecordPresenter();
  }
}
