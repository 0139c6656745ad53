package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseDayContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.model.course.CourseDayModel;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;

import java.util.List;

public final class ActionPresenter extends BasePresenter implements CourseDayContract.CourseViewPresenter {
    /**
     * This holds the rate-prompt check started in attachStart and disposed in detachView.
     */
    private a.b.b.b_2 loadActionsSubscription;
    private a.b.b.b_2 unusedSubscription;

    @Override
    public void saveRecord(SportsCourse course) {
        // Only saveRecord guards against a null model, and getActions and getDayCourses would
        // throw NullPointerException instead.
        if (CommonUtils.isNotNull(model)) {
            ((CourseDayContract.Model) model).saveRecord(course);
        }
    }

    @Override
    public List<SportsAction> getActions(SportsCourse course) {
        return ((CourseDayContract.Model) model).getActions(course);
    }

    @Override
    public DayModel getDayCourses(int dayId) {
        return ((CourseDayContract.Model) model).getDayCourses(dayId);
    }

    @Override
    public void attachStart() {
        super.attachStart();
        // This applies the same rules as the CoursePresenter rate check, but the result goes to
        // showRatePrompt.
        loadActionsSubscription = a.b.d_2.a(RatePromptChecker.instance, a.b.a_2.BUFFER)
                .b(a.b.g.a_2.b())
                .a(a.b.a.b.a_2.a())
                .a(new RatePromptCallback(this));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each attachStart replaces the field, so only the latest check is disposed here.
        DisposableUtils.disposeQuietly(loadActionsSubscription);
        DisposableUtils.disposeQuietly(unusedSubscription);
    }

    @Override
    public Contract.Lifecycle createModel() {
        return new CourseDayModel();
    }

}
