package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;

public interface CourseTrainingContract {

    interface Lifecycle extends TrainingBaseContract.Lifecycle {

        TrainingSummary getSummary();

        void reset();
    }

    /**
     * Extends TrainingBaseContract.Presenter, so it also inherits load() alongside these course
     * steps.
     */
    interface Presenter extends TrainingBaseContract.Presenter<View> {

        int getPosition();

        void nextAction();

        void finishCourse();
    }

    /**
     * isFinished is the only view method here that returns a value.
     */
    interface View extends TrainingBaseContract.View {

        void showPosition(int position);

        void showProgress(int current, int total);

        void showSummary(TrainingSummary summary);

        boolean isFinished();
    }
}
