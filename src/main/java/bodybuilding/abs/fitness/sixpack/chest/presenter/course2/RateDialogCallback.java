/*
 * Receives the rate check's boolean on the main thread and, when it is true, asks the course view
 * to show its rate dialog if needed; false does nothing.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;


import io.reactivex.functions.Consumer;

final class RateDialogCallback implements Consumer<Boolean> {
    private final CoursePresenter presenter;

    RateDialogCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean show) {
        if (show) {
            presenter.getView().showRateDialogIfNeeded();
        }
    }
}
