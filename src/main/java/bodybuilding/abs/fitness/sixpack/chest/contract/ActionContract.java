package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.ArrayList;

/**
 * Reuses the names WorkoutModelPresenter and WorkoutView from WorkoutContract. They are distinct
 * types, so imports decide which one is meant.
 */
public interface ActionContract extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface WorkoutModelPresenter extends Lifecycle {

        void setCourse(SportsCourse course);

        /**
         * Returns ArrayList, not List, so implementations are tied to that concrete type.
         */
        ArrayList<SportsAction> getActions(SportsCourse course);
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

        void setCourse(SportsCourse course);

        ArrayList<SportsAction> getActions(SportsCourse course);
    }
}
