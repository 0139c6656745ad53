/*
 * Declares the contracts for a workout screen that steps through a list of SportsAction items,
 * built on TrainingBaseContract. The presenter computes progress over that list, runs a countdown
 * and a timer for each action, and announces each action. The view shows countdown steps, ticks,
 * spoken text and a total time, and can reset its action display.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;

import java.util.ArrayList;

public interface ActionListContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends TrainingBaseContract.Lifecycle {
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface WorkoutView extends TrainingBaseContract.View {

        /**
         * Takes a single countdown step, unlike CourseTrainingContract's setReminderTime with hour
         * and minute.
         */
        void showCountdownStep(int step);

        void speakText(String text);

        void onCountdownTick();

        void resetActionView();

        /**
         * The total time arrives as a ready-made String, so the caller formats it before passing
         * it.
         */
        void showTotalTime(String time);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface WorkoutPresenterContract extends TrainingBaseContract.Presenter<WorkoutView> {

        void computeProgress(ArrayList<SportsAction> actions);

        /**
         * Takes no length, unlike ActionDetailContract's startCountdown, which takes seconds.
         */
        void startCountdown();

        void resetActionTimer();

        void startActionTimer(SportsAction action);

        /**
         * Also carries the position alongside the action.
         */
        void announceAction(SportsAction action, int position);
    }
}
