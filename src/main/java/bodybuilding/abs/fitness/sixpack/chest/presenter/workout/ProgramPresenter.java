/*
 * Ties ActionView to an EmptyWorkoutPresenter model and adds nothing beyond that and an empty
 * stop. Its behaviour comes from TrainingBasePresenter and BasePresenter.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionLifecycle;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionView;
import bodybuilding.abs.fitness.sixpack.chest.workout.EmptyWorkoutPresenter;

public final class ProgramPresenter extends TrainingBasePresenter<ActionView, ActionLifecycle> implements
    bodybuilding.abs.fitness.sixpack.chest.contract.ActionPresenter {

  @Override public final ActionLifecycle createModel() {
    return new EmptyWorkoutPresenter();
  }

  /**
   * There are no timers here to release.
   */
  @Override public final void stop() {

  }
}
