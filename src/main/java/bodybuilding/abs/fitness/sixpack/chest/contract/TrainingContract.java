/*
 * Declares the contracts for a training history screen in which the model pushes results into the
 * view it is handed on each call. Results are a TrainingSummary, a map of CourseRecord keyed by
 * String, and lists of RecordModel to append. There are also load-more footer, finished and
 * no-more states. The presenter exposes only loadMore, which the model matches with its own
 * loadMore taking the view.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.RecordModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;

import java.util.HashMap;
import java.util.List;

/**
 * Builds directly on Contract, so its TrainingView is not a TrainingBaseContract.View.
 */
public interface TrainingContract {

    interface TrainingPresenter extends Contract.Presenter<TrainingView> {

        void loadMore();
    }

    interface Model extends Contract.Lifecycle {

        /**
         * Each load takes the view to report results to.
         */
        void loadSummary(TrainingView view);

        void loadRecordMap(TrainingView view);

        void loadMore(TrainingView view);
    }

    interface TrainingView extends Contract.MvpView {

        void showSummary(TrainingSummary summary);

        void showCourseRecords(HashMap<String, CourseRecord> records);

        void appendRecords(List<RecordModel> records);

        void showLoadMoreFooter(boolean show);

        void markLoadFinished();

        void showNoMore();
    }
}
