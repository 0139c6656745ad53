/*
 * Declares the contracts for a screen that counts down, may load an ad and then shows content or
 * closes. The model is handed the view on its calls, and it can cancel a pending load and be
 * disposed. The view loads an ad before continuing, shows content or closes. The presenter stops
 * waiting, continues or skips the ad.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract.workout;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;

/**
 * Extends Contract, so Lifecycle, MvpView and Presenter below are Contract's own nested types.
 */
public interface WorkoutContract extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Lifecycle {

        /**
         * Counts down from index. This and the two view methods below take the view to report to.
         */
        void loadItem(WorkoutView view, int index);

        void bindView(WorkoutView view);

        void loadAfterDelay(WorkoutView view);

        void cancelLoad();

        void dispose();
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface WorkoutView extends MvpView {

        void loadAdThenContinue();

        void showContent();

        void closeScreen();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface WorkoutViewPresenter extends Presenter<WorkoutView> {

        void stopWaiting();

        void continueNext();

        void skipAd();
    }
}
