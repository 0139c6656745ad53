package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Does not extend Contract. Its nested types reach Contract only through TrainingBaseContract.
 */
public interface ActionListContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface ActionListLifecycle extends TrainingBaseContract.Lifecycle {
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface WorkoutView extends TrainingBaseContract.View {

        /**
         * Takes a single position, unlike CourseTrainingContract's showProgress with current and
         * total.
         */
        void showProgress(int position);

        void showTitle(String title);

        void showEmpty();

        void showComplete();

        void showMessage(String message);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface WorkoutPresenterContract extends TrainingBaseContract.Presenter<WorkoutView> {

        /**
         * Takes an ArrayList, the same list type ActionListFragment keeps of SportsAction.
         */
        void setActions(ArrayList<SportsAction> actions);

        void startWorkout();

        void finishWorkout();

        void selectAction(SportsAction action);

        /**
         * Overload that also carries the position alongside the action.
         */
        void selectAction(SportsAction action, int position);
    }
}
