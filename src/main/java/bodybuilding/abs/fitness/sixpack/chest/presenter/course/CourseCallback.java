/*
 * Forwards the TrainingSummary produced by the statistics mapping to the course view it was built
 * with, and does nothing when that view is null.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course;

import io.reactivex.functions.Consumer;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;

final class CourseCallback implements Consumer {
    private final CourseContract.CourseView callback;

    CourseCallback(CourseContract.CourseView courseView) {
        this.callback = courseView;
    }

    @Override
    public final void accept(Object obj) {
        CourseContract.CourseView courseView = this.callback;
        // The cast runs before the view check, so an item of another type fails even when there is
        // no view.
        TrainingSummary trainingSummary = (TrainingSummary) obj;
        if (courseView != null) {
            courseView.showTotals(trainingSummary);
        }
    }
}
