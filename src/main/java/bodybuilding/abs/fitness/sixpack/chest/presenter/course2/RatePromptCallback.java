package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseDayContract;

final class RatePromptCallback implements a.b.d.d_2<Boolean> {
    private final ActionPresenter presenter;

    RatePromptCallback(ActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Boolean show) {
        // Unboxing a null show would throw NullPointerException.
        if (show) {
            ((CourseDayContract.View) presenter.getView()).showRatePrompt();
        }
    }
}
