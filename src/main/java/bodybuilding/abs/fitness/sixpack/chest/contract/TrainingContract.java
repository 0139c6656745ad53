package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.RecordModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;

import java.util.HashMap;
import java.util.List;

/**
 * Builds directly on Contract, so its View is not a TrainingBaseContract.View.
 */
public interface TrainingContract {

    interface Presenter extends Contract.Presenter<View> {

        void refresh();
    }

    interface Lifecycle extends Contract.Lifecycle {

        /**
         * Save, load and clear each take the view to report results to.
         */
        void save(View view);

        void load(View view);

        void clear(View view);
    }

    interface View extends Contract.MvpView {

        void showSummary(TrainingSummary summary);

        void showRecords(HashMap<String, CourseRecord> records);

        void showRecordList(List<RecordModel> records);

        void setLoading(boolean loading);

        void showEmpty();

        void showFinished();
    }
}
