/*
 * A lifecycle base whose methods do nothing: subclasses may override start(), but stop() is final.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;

public class BasePresenter implements TrainingBaseContract.Lifecycle {
    @Override
    public void start() {
    }

    @Override
    public final void stop() {
    }
}
