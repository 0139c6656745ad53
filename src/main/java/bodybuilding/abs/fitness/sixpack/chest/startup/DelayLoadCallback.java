/*
 * Consumes countdown ticks from the delayed load and closes the workout screen on the tick equal
 * to 0, if a view was given; every other tick does nothing.
 */
package bodybuilding.abs.fitness.sixpack.chest.startup;

import io.reactivex.functions.Consumer;

import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;

final class DelayLoadCallback implements Consumer<Integer> {

    private final WorkoutContract.WorkoutView view;

    DelayLoadCallback(WorkoutContract.WorkoutView view) {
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
