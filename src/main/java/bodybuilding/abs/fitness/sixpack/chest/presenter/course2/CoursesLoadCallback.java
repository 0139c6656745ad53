package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

import io.reactivex.functions.Consumer;

final class CoursesLoadCallback implements Consumer<CourseResponse> {
    private final boolean loadActions;
    private final CoursePresenter presenter;

    CoursesLoadCallback(CoursePresenter presenter, boolean loadActions) {
        this.presenter = presenter;
        this.loadActions = loadActions;
    }

    @Override
    public void accept(CourseResponse restrict) {
        // Levels above 5 are restricted, so level 6 shows the restricted view while level 5 still
        // shows actions.
        boolean startRestricted = 5 < Integer.valueOf(restrict.forceVersion).intValue();
        if (startRestricted) {
            presenter.getView().showForceUpdateDialog(restrict);
        } else {
            presenter.getView().setPointVisible(restrict.isUpdateAvailable());
            //是否需要评分  一共只需要评分三次over
            boolean showRateTip = loadActions && restrict.showDialog && restrict.countDialog < 3;
            // The count is raised and saved before the tip shows, so counts 0, 1 and 2 pass and 3
            // stops, giving at most three tips.
            if (showRateTip) {
                restrict.countDialog++;
                presenter.model.save(restrict);
                presenter.getView().showUpdateDialog(restrict);
            }
        }
    }
}
