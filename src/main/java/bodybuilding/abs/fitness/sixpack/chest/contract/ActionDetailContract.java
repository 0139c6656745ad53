package bodybuilding.abs.fitness.sixpack.chest.contract;

/**
 * Holds the rest-screen types despite the file name. The model adds nothing to
 * TrainingBaseContract.Lifecycle.
 */
public interface ActionDetailContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface RestLifecycle extends TrainingBaseContract.Lifecycle {
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface RestView extends TrainingBaseContract.View {

        void showTitle(String title);

        void showRest();

        void showCountdown(int seconds);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface RestPresenter extends TrainingBaseContract.Presenter<RestView> {

        /**
         * Besides these, the presenter inherits load() from TrainingBaseContract.Presenter.
         */
        void setRestTime(int seconds);

        void startRest();
    }
}
