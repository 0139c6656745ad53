package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.presenter.course.CourseModel;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import java.util.List;

/**
 * Keeps one reference per background check so detachView can dispose all three.
 */
public final class CoursePresenter extends BasePresenter implements CourseContract.CourseListPresenter {
    private a.b.b.b_2 rateCheckSubscription;
    private a.b.b.b_2 coursesSubscription;
    private a.b.b.b_2 dayFirstOpenSubscription;

    @Override
    public SportsCourse getCourse(int courseId) {
        return ((CourseContract.Model) model).getCourse(courseId);
    }

    @Override
    public void attachListener() {
        ((CourseContract.Model) model).attachListener((CourseContract.View) getView());
    }

    @Override
    public void loadCourses(boolean loadActions) {
        // The field holds only the subscription from the most recent call.
        coursesSubscription = a.b.d_2.a(new CourseActionsSource(this), a.b.a_2.BUFFER)
                .b(a.b.g.a_2.b())
                .a(a.b.a.b.a_2.a())
                .a(new CoursesLoadCallback(this, loadActions));
    }

    @Override
    public List<SportsAction> getActions(SportsCourse course) {
        return ((CourseContract.Model) model).getActions(course);
    }

    /**
     * Starts the daily first-open check, the course load without a rate tip, and the rate check,
     * in that order, after the listener is attached.
     */
    @Override
    public void attachStart() {
        super.attachStart();
        attachListener();

        dayFirstOpenSubscription = a.b.d_2.a(DayFirstOpenChecker.instance, a.b.a_2.BUFFER)
                .b(a.b.g.a_2.b())
                .a(a.b.a.b.a_2.a())
                .a(first -> {
                    if (first) {
                        Logger.logWarning(className, "每日首次启动");
                        ((CourseContract.View) getView()).showFirstOpen();
                    }
                });

        // With false, CoursesLoadCallback never shows the rate tip for this load.
        loadCourses(false);

        rateCheckSubscription = a.b.d_2.a(RateDialogChecker.instance, a.b.a_2.BUFFER)
                .b(a.b.g.a_2.b())
                .a(a.b.a.b.a_2.a())
                .a(new RateDialogCallback(this));

    }

    @Override
    public void detachView() {
        super.detachView();
        DisposableUtils.disposeQuietly(coursesSubscription);
        DisposableUtils.disposeQuietly(dayFirstOpenSubscription);
        DisposableUtils.disposeQuietly(rateCheckSubscription);
    }

    @Override
    public void saveRecord(SportsCourse course) {
        // Only saveRecord guards against a null model, and getCourse and getActions would throw
        // NullPointerException instead.
        if (CommonUtils.isNotNull(model)) {
            ((CourseContract.Model) model).saveRecord(course);
        }
    }

    @Override
    public Contract.Lifecycle createModel() {
        return new CourseModel();
    }

}
