package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.model.workout.CourseDetailPresenter;

public final class ExerciseTimerPresenter extends BasePresenter<TrainingContract.View, TrainingContract.Model> implements
    TrainingContract.Presenter {

  /**
   * Course, actions and progress load in that order into the same view. All three are skipped when
   * there is no model.
   */
  @Override public final void attachStart() {
    super.attachStart();
    if (model != null) {
      model.loadCourse(getView());
      model.loadActions(getView());
      model.loadProgress(getView());
    }
  }

  /**
   * On stop only the progress is loaded again. Course and actions are not.
   */
  @Override public final void onStop() {
    if (model != null) {
      model.loadProgress(getView());
    }
  }

  @Override public final Contract.Lifecycle createModel() {
    return new CourseDetailPresenter();
  }

}
