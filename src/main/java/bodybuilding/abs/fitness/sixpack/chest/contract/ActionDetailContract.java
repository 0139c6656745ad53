/*
 * Declares the contracts for a rest countdown built on TrainingBaseContract. The presenter starts
 * a countdown from a number of seconds and can pause it. The view shows the remaining seconds,
 * speaks text and is told when the rest ends.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

public interface ActionDetailContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends TrainingBaseContract.Lifecycle {
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface RestView extends TrainingBaseContract.View {

        void speak(String text);

        void finishRest();

        /**
         * Receives a count in seconds, the same unit that startCountdown takes.
         */
        void updateCountdown(int seconds);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface RestPresenter extends TrainingBaseContract.Presenter<RestView> {

        /**
         * Besides these, the presenter inherits stop() from TrainingBaseContract.Presenter.
         */
        void startCountdown(int seconds);

        void pauseCountdown();
    }
}
