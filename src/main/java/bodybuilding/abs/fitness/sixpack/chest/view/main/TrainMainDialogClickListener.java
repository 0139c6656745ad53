/*
 * Handles the buttons of the workout-back dialog shown over TrainMainActivity. The upper and lower
 * buttons each write a preference and then close the activity. The close icon only clears the
 * activity's workoutDialogShown flag and leaves it open, and any other id is ignored.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class TrainMainDialogClickListener implements WorkoutBackDialog.ButtonClickListener {
    private final TrainMainActivity activity;

    TrainMainDialogClickListener(TrainMainActivity activity) { this.activity = activity; }

    @Override
    public final void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                break;
            case R.id.tv_below_btn:
                // Stores the current wall-clock time, in milliseconds, under CLOSE_APP_TIME before
                // closing.
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finish();
                break;
            case R.id.iv_close:
                activity.workoutDialogShown = false;
                break;
            default:
                break;
        }
    }
}
