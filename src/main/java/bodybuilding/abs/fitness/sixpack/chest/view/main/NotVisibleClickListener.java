/*
 * Forwards every click on the attached view to MainActivity.setNotVisible, using the activity
 * given at construction.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

final class NotVisibleClickListener implements View.OnClickListener {

  private final MainActivity activity;

  NotVisibleClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.setNotVisible();
  }
}
