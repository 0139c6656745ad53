package bodybuilding.abs.fitness.sixpack.chest.contract.course;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.List;

/**
 * Despite the file name, this holds a whole model, view and presenter set (the course-day
 * contract). Its Model is a different type from CourseContract.Model, so imports must pick the
 * right one.
 */
public interface CoursePresenter extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Lifecycle {

        List<SportsAction> getActions(SportsCourse course);

        /**
         * Returns DayModel here, whereas CourseContract's getCourse(int) returns SportsCourse.
         */
        DayModel getDayCourses(int courseType);

        void saveRecord(SportsCourse course);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface CourseDetailView extends MvpView {

        void showRateDialog();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface CourseViewPresenter extends Presenter<CourseDetailView> {

        List<SportsAction> getActions(SportsCourse course);

        DayModel loadCourseInfo(int courseType);

        void recordStart(SportsCourse course);
    }
}
