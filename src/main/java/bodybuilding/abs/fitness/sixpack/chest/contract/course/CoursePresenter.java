package bodybuilding.abs.fitness.sixpack.chest.contract.course;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.List;

/**
 * Despite the file name, this holds a whole model, view and presenter set. Its
 * CourseModelPresenter is a different type from CourseContract.CourseModelPresenter, so imports
 * must pick the right one.
 */
public interface CoursePresenter extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface CourseModelPresenter extends Lifecycle {

        List<SportsAction> getActions(SportsCourse course);

        /**
         * Returns DayModel here, whereas CourseContract's getCourse(int) returns SportsCourse.
         */
        DayModel getDay(int day);

        void setCourse(SportsCourse course);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface CourseDetailView extends MvpView {

        void showDetail();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface CourseViewPresenter extends Presenter<CourseDetailView> {

        List<SportsAction> getActions(SportsCourse course);

        DayModel getDay(int day);

        void setCourse(SportsCourse course);
    }
}
