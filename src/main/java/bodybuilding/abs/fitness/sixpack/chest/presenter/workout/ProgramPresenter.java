package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.workout.ProgramContract;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;
import bodybuilding.abs.fitness.sixpack.chest.workout.EmptyWorkoutPresenter;

public final class ProgramPresenter extends TrainingBasePresenter<ProgramContract.ProgramView, TrainingBaseContract.Model> implements
    ProgramContract {

  @Override public final Contract.Lifecycle createModel() {
    return new EmptyWorkoutPresenter();
  }

  /**
   * This class holds no subscriptions, so stop has nothing to release.
   */
  @Override public final void stop() {

  }
}
