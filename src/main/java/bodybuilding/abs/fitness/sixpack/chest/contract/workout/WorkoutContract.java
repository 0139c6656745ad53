package bodybuilding.abs.fitness.sixpack.chest.contract.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;

/**
 * Extends Contract, so the nested types name Lifecycle, MvpView and Presenter unqualified. The
 * model's start and stop run when BasePresenter attaches and detaches a view.
 */
public interface WorkoutContract extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface WorkoutModelPresenter extends Lifecycle {

        /**
         * Overloaded with the no-index form below. Both take the view to report to.
         */
        void loadWorkout(WorkoutView view, int index);

        void loadWorkout(WorkoutView view);

        void saveWorkout(WorkoutView view);

        void clearWorkout();

        void release();
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface WorkoutView extends MvpView {

        void showLoading();

        void showContent();

        void showError();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface WorkoutViewPresenter extends Presenter<WorkoutView> {

        void previous();

        void next();

        void finish();
    }
}
