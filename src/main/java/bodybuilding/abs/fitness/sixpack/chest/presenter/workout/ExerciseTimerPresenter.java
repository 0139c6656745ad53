package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.workout.CoursePresenter;

public final class ExerciseTimerPresenter extends BasePresenter<TrainingContract.TrainingView, TrainingContract.Model> implements
    TrainingContract.TrainingPresenter {

  /**
   * Summary, record map and first page load in that order into the same view. All three are
   * skipped when there is no model.
   */
  @Override public final void attachStart() {
    super.attachStart();
    if (model != null) {
      model.loadSummary(getView());
      model.loadRecordMap(getView());
      model.loadMore(getView());
    }
  }

  /**
   * Only the next page is loaded again. Summary and record map are not.
   */
  @Override public final void loadMore() {
    if (model != null) {
      model.loadMore(getView());
    }
  }

  @Override public final TrainingContract.Model createModel() {
    return new CoursePresenter();
  }

}
