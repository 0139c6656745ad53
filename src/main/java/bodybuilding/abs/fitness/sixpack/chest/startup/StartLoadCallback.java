/*
 * Consumes ticks of the countdown started by loadItem and closes the workout screen on the 0 tick;
 * a null view or any non-zero tick is ignored.
 */
package bodybuilding.abs.fitness.sixpack.chest.startup;

import io.reactivex.functions.Consumer;

import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;

final class StartLoadCallback implements Consumer<Integer> {

    private final WorkoutContract.WorkoutView view;

    StartLoadCallback(WorkoutContract.WorkoutView view) {
        this.view = view;
    }

    @Override
    public void accept(Integer time) {
        // the countdown has reached zero
        if (time == 0 && view != null) {
            view.closeScreen();
        }
    }
}
