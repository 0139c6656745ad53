package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

import io.reactivex.functions.Consumer;

final class CoursesLoadCallback implements Consumer<CourseResponse> {
    private final boolean mayShowDialog;
    private final CoursePresenter presenter;

    CoursesLoadCallback(CoursePresenter presenter, boolean mayShowDialog) {
        this.presenter = presenter;
        this.mayShowDialog = mayShowDialog;
    }

    @Override
    public void accept(CourseResponse updateConfig) {
        // A force version above 5 asks for a forced update; 5 and below show the update point and
        // may offer the update dialog.
        boolean forceUpdate = 5 < Integer.valueOf(updateConfig.forceVersion).intValue();
        if (forceUpdate) {
            presenter.getView().showForceUpdateDialog(updateConfig);
        } else {
            presenter.getView().setPointVisible(updateConfig.isUpdateAvailable());
            //是否需要评分  一共只需要评分三次over
            boolean promptUpdate = mayShowDialog && updateConfig.showDialog && updateConfig.countDialog < 3;
            // The count is raised and saved before the dialog shows, so counts 0, 1 and 2 pass and
            // 3 stops, giving at most three dialogs.
            if (promptUpdate) {
                updateConfig.countDialog++;
                presenter.model.save(updateConfig);
                presenter.getView().showUpdateDialog(updateConfig);
            }
        }
    }
}
