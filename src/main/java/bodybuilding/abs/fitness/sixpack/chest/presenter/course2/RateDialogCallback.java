package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;

final class RateDialogCallback implements a.b.d.d_2<Boolean> {
    private final CoursePresenter presenter;

    RateDialogCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Boolean show) {
        // Unboxing a null show would throw NullPointerException.
        if (show) {
            ((CourseContract.View) presenter.getView()).showRateDialog();
        }
    }
}
