/*
 * Ties PauseView to a TrainingPresenter model from the workout package. Besides createModel it has
 * only an empty stop, so its behaviour comes from the base presenters.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.PauseView;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingLifecycle;
import bodybuilding.abs.fitness.sixpack.chest.workout.TrainingPresenter;

public final class SummaryPresenter extends TrainingBasePresenter<PauseView, TrainingLifecycle> implements
    bodybuilding.abs.fitness.sixpack.chest.contract.TrainingPresenter {

  @Override public final TrainingLifecycle createModel() {
    return new TrainingPresenter();
  }

  @Override public final void stop() {

  }
}
