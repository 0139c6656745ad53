/*
 * Sends every click, whichever view was clicked, to TrainMainActivity.startCourseFromBack on the
 * activity given at construction.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

final class TrainMainStartCourseClickListener implements View.OnClickListener {
    private final TrainMainActivity activity;

    TrainMainStartCourseClickListener(TrainMainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) { activity.startCourseFromBack(); }
}
