/*
 * Presents the course list screen. On attach it registers the view with the model, then starts
 * three one-shot checks that run on an IO thread and deliver on the main thread. The daily
 * first-open check asks the view to request update config. The update-config load goes to
 * CoursesLoadCallback for the force-update and update-point handling. The rate check goes to
 * RateDialogCallback. detachView disposes all three subscriptions so that no callback touches the
 * view afterwards.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class CoursePresenter extends BasePresenter<CourseContract.CourseView, CourseContract.Model> implements CourseContract.Presenter {
    private Disposable rateCheckSubscription;
    private Disposable coursesSubscription;
    private Disposable dayFirstOpenSubscription;

    @Override
    public SportsCourse getCourse(int courseId) {
        return model.getCourse(courseId);
    }

    @Override
    public void loadCourses() {
        // The view itself is passed as the model's listener, so course data is pushed to the view
        // rather than returned here.
        model.attachListener(getView());
    }

    @Override
    public void showPoint(boolean mayShowDialog) {
        // mayShowDialog is passed on to CoursesLoadCallback. With false, only the force-update
        // dialog or the update point can appear, never the optional update dialog.
        coursesSubscription = Flowable.create(new CourseActionsSource(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoursesLoadCallback(this, mayShowDialog));
    }

    @Override
    public List<SportsAction> getActions(SportsCourse course) {
        return model.getActions(course);
    }

    @Override
    public void attachStart() {
        super.attachStart();
        loadCourses();

        dayFirstOpenSubscription = Flowable.create(DayFirstOpenChecker.instance, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(first -> {
                    // DayFirstOpenChecker emits true at most once per stored day window, so
                    // requestUpdateConfig runs at most once a day from here.
                    if (first) {
                        Logger.logWarning(className, "每日首次启动");
                        getView().requestUpdateConfig();
                    }
                });

        // The automatic run on attach passes false, so the optional update dialog is left to
        // explicit showPoint(true) callers.
        showPoint(false);

        rateCheckSubscription = Flowable.create(RateDialogChecker.instance, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RateDialogCallback(this));

    }

    @Override
    public void detachView() {
        super.detachView();
        DisposableUtils.disposeQuietly(coursesSubscription);
        DisposableUtils.disposeQuietly(dayFirstOpenSubscription);
        DisposableUtils.disposeQuietly(rateCheckSubscription);
    }

    @Override
    public void saveCourse(SportsCourse course) {
        // Only saveCourse guards against a null model, and getCourse and getActions would throw
        // NullPointerException instead.
        if (CommonUtils.isNotNull(model)) {
            model.saveRecord(course);
        }
    }

    @Override
    public CourseContract.Model createModel() {
        // Fully qualified because the model class has the same simple name as this presenter but
        // lives in the presenter.course package.
        return new bodybuilding.abs.fitness.sixpack.chest.presenter.course.CoursePresenter();
    }

}
