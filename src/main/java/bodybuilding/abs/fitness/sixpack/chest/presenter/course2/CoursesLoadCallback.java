package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

final class CoursesLoadCallback implements a.b.d.d_2<CourseResponse> {
    private final boolean loadActions;
    private final CoursePresenter presenter;

    CoursesLoadCallback(CoursePresenter presenter, boolean loadActions) {
        this.presenter = presenter;
        this.loadActions = loadActions;
    }

    @Override
    public void a(CourseResponse restrict) {
        // Levels above 5 are restricted, so level 6 shows the restricted view while level 5 still
        // shows actions.
        boolean startRestricted = 5 < Integer.valueOf(restrict.level).intValue();
        if (startRestricted) {
            ((CourseContract.View) presenter.getView()).showRestricted(restrict);
        } else {
            ((CourseContract.View) presenter.getView()).showActions(restrict.getActions());
            //是否需要评分  一共只需要评分三次over
            boolean showRateTip = loadActions && restrict.needRate && restrict.rateShowCount < 3;
            // The count is raised and saved before the tip shows, so counts 0, 1 and 2 pass and 3
            // stops, giving at most three tips.
            if (showRateTip) {
                restrict.rateShowCount++;
                ((CourseContract.Model) presenter.model).saveResponse(restrict);
                ((CourseContract.View) presenter.getView()).showCourse(restrict);
            }
        }
    }
}
