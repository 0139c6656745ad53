/*
 * Implements ActionLifecycle with start() and stop() both doing nothing and holds no state.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.ActionLifecycle;

public final class EmptyWorkoutPresenter implements ActionLifecycle {
    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
