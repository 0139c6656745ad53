package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.workout.SummaryContract;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;
import bodybuilding.abs.fitness.sixpack.chest.workout.TrainingPresenter;

public final class SummaryPresenter extends TrainingBasePresenter<SummaryContract.View, TrainingBaseContract.Model> implements
    SummaryContract {

  @Override public final Contract.Lifecycle createModel() {
    return new TrainingPresenter();
  }

  /**
   * This class holds no subscriptions, so stop has nothing to release.
   */
  @Override public final void stop() {

  }
}
