/*
 * Handles the two buttons of the back dialog on the workout details screen. Each button saves one
 * preference and then calls exitWithoutSave on the activity: the upper button stores REST_REMIND
 * as true, and the lower one stores the current time in CLOSE_APP_TIME. Any other view id does
 * nothing.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class WorkoutDialogClickListener implements WorkoutBackDialog.ButtonClickListener {

    private final WorkoutDetailsActivity activity;

    WorkoutDialogClickListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                activity.exitWithoutSave();
                break;
            case R.id.tv_below_btn:
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.exitWithoutSave();
                break;
        }
    }
}
