/*
 * Handles the two buttons of the back dialog on the ready screen. Both buttons end the workout
 * through finishWorkout, but first the upper one stores REST_REMIND as true and the lower one
 * stores the current time under CLOSE_APP_TIME. Clicks from any other view id are ignored and
 * leave the workout running.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class ReadyDialogClickListener implements WorkoutBackDialog.ButtonClickListener {

    private final SportReadyFragment fragment;

    ReadyDialogClickListener(SportReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                fragment.finishWorkout();
                break;
            case R.id.tv_below_btn:
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                fragment.finishWorkout();
                break;
        }
    }
}
