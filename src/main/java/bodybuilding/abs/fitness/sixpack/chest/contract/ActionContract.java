/*
 * Declares the model, view and presenter interfaces for starting a workout from a SportsCourse, on
 * top of the base Contract. The presenter's startWorkout and loadActions mirror the model's
 * saveCourseRecord and buildActions, each taking the course. The view adds nothing to MvpView.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.ArrayList;

/**
 * Reuses the names Model and WorkoutView from WorkoutContract. They are distinct
 * types, so imports decide which one is meant.
 */
public interface ActionContract extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Lifecycle {

        void saveCourseRecord(SportsCourse course);

        ArrayList<SportsAction> buildActions(SportsCourse course);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface WorkoutView extends MvpView {
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface WorkoutPresenter extends Presenter<WorkoutView> {

        void startWorkout(SportsCourse course);

        /**
         * Returns the same ArrayList type as the model's buildActions, so a presenter can pass
         * that list through unchanged.
         */
        ArrayList<SportsAction> loadActions(SportsCourse course);
    }
}
