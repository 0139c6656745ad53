package bodybuilding.abs.fitness.sixpack.chest.contract.course;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

import java.util.List;

/**
 * Extends Contract, so nested types use Lifecycle, MvpView and Presenter unqualified. A different
 * CourseModelPresenter also exists in CoursePresenter.
 */
public interface CourseContract extends Contract {

    interface CourseModelPresenter extends Lifecycle {
        /**
         * The view reaches the model through bindView, not as an argument on each call.
         */
        void bindView(CourseView view);

        CourseResponse getResponse();

        void setResponse(CourseResponse response);

        List<SportsAction> getActions(SportsCourse course);

        SportsCourse getCourse(int day);

        void setCourse(SportsCourse course);
    }

    interface CourseView extends MvpView {

        void showSummary(TrainingSummary summary);

        void showResponse(CourseResponse response);

        void setLoading(boolean loading);

        void showDetail(CourseResponse response);

        void showError();

        void showEmpty();
    }

    interface CourseListPresenter extends Presenter<CourseView> {
        void reload();

        void setLoading(boolean loading);

        List<SportsAction> getActions(SportsCourse course);

        SportsCourse getCourse(int day);

        void setCourse(SportsCourse course);
    }
}
