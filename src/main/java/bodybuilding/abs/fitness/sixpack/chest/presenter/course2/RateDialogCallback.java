package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;

import io.reactivex.functions.Consumer;

final class RateDialogCallback implements Consumer<Boolean> {
    private final CoursePresenter presenter;

    RateDialogCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean show) {
        // Unboxing a null show would throw NullPointerException.
        if (show) {
            ((CourseContract.CourseView) presenter.getView()).showRateDialogIfNeeded();
        }
    }
}
