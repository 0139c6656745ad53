package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;

public interface CourseTrainingContract {

    interface Model extends TrainingBaseContract.Lifecycle {

        TrainingSummary computeResult();

        void saveRecord();
    }

    /**
     * Extends TrainingBaseContract.Presenter, so it also inherits stop() alongside these course
     * steps.
     */
    interface Presenter extends TrainingBaseContract.Presenter<View> {

        int checkExistingReminder();

        void loadCurrentTime();

        void saveReminder();
    }

    /**
     * isReminderEnabled is the only view method here that returns a value.
     */
    interface View extends TrainingBaseContract.View {

        void setReminderVisibility(int visibility);

        void setReminderTime(int hour, int minute);

        void onWorkoutLoaded(TrainingSummary summary);

        boolean isReminderEnabled();
    }
}
