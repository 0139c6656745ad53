/*
 * Forwards every click on the attached view to MainActivity.setNotVisibleOnStop, using the
 * activity given at construction.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.view.View;

final class NotVisibleOnStopClickListener implements View.OnClickListener {

  private final MainActivity activity;

  NotVisibleOnStopClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.setNotVisibleOnStop();
  }
}
