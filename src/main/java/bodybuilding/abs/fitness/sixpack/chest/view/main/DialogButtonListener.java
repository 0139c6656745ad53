/*
 * Handles the three buttons of a WorkoutBackDialog for MainActivity. The upper button stores a
 * true REST_REMIND flag and finishes the activity. The lower button stores the current time under
 * CLOSE_APP_TIME and finishes it. The close icon only clears the activity's exitDialogShown flag.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class DialogButtonListener implements WorkoutBackDialog.ButtonClickListener {

    private final MainActivity activity;

    DialogButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                break;
            case R.id.tv_below_btn:
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis
                        ());
                activity.finish();
                break;
            case R.id.iv_close:
                // The activity stays open on this path; clearing the flag is the only effect, and
                // any other view id falls through with no action.
                activity.exitDialogShown = false;
                break;
        }
    }

}
