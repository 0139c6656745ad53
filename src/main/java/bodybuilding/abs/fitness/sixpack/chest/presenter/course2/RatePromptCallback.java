/*
 * Forwards RatePromptChecker's result on the main thread to the detail view's showRateDialog when
 * true; false leaves the view untouched.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;


import io.reactivex.functions.Consumer;

final class RatePromptCallback implements Consumer<Boolean> {
    private final ActionPresenter presenter;

    RatePromptCallback(ActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean show) {
        if (show) {
            presenter.getView().showRateDialog();
        }
    }
}
