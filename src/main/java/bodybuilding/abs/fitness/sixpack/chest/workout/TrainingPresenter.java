/*
 * Binds TrainingLifecycle to the no-op start and stop from BasePresenter.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingLifecycle;

public final class TrainingPresenter extends BasePresenter implements TrainingLifecycle {
}
