package bodybuilding.abs.fitness.sixpack.chest.contract.course;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

import java.util.List;

/**
 * Extends Contract, so nested types use Lifecycle and MvpView unqualified; its own Presenter
 * shadows Contract.Presenter. A different Model also exists in CoursePresenter.
 */
public interface CourseContract extends Contract {

    interface Model extends Lifecycle {
        /**
         * The view reaches the model through attachListener, not as an argument on each call.
         */
        void attachListener(CourseView view);

        CourseResponse loadUpdateConfig();

        void save(CourseResponse response);

        List<SportsAction> getActions(SportsCourse course);

        SportsCourse getCourse(int day);

        void saveRecord(SportsCourse course);
    }

    interface CourseView extends MvpView {

        void showTotals(TrainingSummary summary);

        void showForceUpdateDialog(CourseResponse response);

        void setPointVisible(boolean visible);

        void showUpdateDialog(CourseResponse response);

        void requestUpdateConfig();

        void showRateDialogIfNeeded();
    }

    interface Presenter extends Contract.Presenter<CourseView> {
        void loadCourses();

        void showPoint(boolean mayShowDialog);

        List<SportsAction> getActions(SportsCourse course);

        SportsCourse getCourse(int day);

        void saveCourse(SportsCourse course);
    }
}
