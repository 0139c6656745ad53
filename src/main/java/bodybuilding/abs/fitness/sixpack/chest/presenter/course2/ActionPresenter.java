/*
 * Presents a course's detail screen. It hands record saving, action lists and day lookups to the
 * model from createModel. It also runs a one-off rate check when the view attaches. The check runs
 * on an IO thread and delivers its boolean on the main thread to RatePromptCallback, which opens
 * the rate dialog only for true. Both Disposable fields are disposed in detachView, so a check
 * still running cannot reach a view that is gone.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CoursePresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.presenter.course.CourseModel;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class ActionPresenter extends BasePresenter<CoursePresenter.CourseDetailView, CoursePresenter.Model> implements CoursePresenter.CourseViewPresenter {
    private Disposable ratePromptSubscription;
    private Disposable unusedSubscription;

    @Override
    public void recordStart(SportsCourse course) {
        // Only recordStart guards against a null model, and getActions and loadCourseInfo would
        // throw NullPointerException instead.
        if (CommonUtils.isNotNull(model)) {
            model.saveRecord(course);
        }
    }

    @Override
    public List<SportsAction> getActions(SportsCourse course) {
        // Delegates straight to the model with no null check, so calling it before a model exists
        // throws.
        return model.getActions(course);
    }

    @Override
    public DayModel loadCourseInfo(int dayId) {
        // Returns whatever DayModel the model builds for this day id; no caching or validation
        // happens here.
        return model.getDayCourses(dayId);
    }

    @Override
    public void attachStart() {
        super.attachStart();
        // This applies the same rules as the CoursePresenter rate check, but the result goes to
        // the view's showRateDialog.
        ratePromptSubscription = Flowable.create(RatePromptChecker.instance, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatePromptCallback(this));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops RatePromptCallback from calling getView after the view is detached.
        DisposableUtils.disposeQuietly(ratePromptSubscription);
        DisposableUtils.disposeQuietly(unusedSubscription);
    }

    @Override
    public CoursePresenter.Model createModel() {
        // Each call builds a new CourseModel, so state kept in a model is not shared between
        // presenter instances.
        return new CourseModel();
    }

}
