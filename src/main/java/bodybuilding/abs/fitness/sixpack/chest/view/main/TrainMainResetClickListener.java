package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

/**
 * Forwards every click to TrainMainActivity.disableFollow, whichever view was clicked.
 */
final class TrainMainResetClickListener implements View.OnClickListener {
    private final TrainMainActivity activity;

    TrainMainResetClickListener(TrainMainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) { activity.disableFollow(); }
}
