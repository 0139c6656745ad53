/*
 * Looks up the workout action row's image, title and time views in the item layout and stores them
 * on the holder. WorkoutActionHolder's constructor triggers this through ButterKnife.bind, and
 * unbind clears the fields again.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportActionAdapter$WorkoutActionHolder_ViewBinding implements Unbinder {
  private SportActionAdapter.WorkoutActionHolder target;

  @UiThread
  public SportActionAdapter$WorkoutActionHolder_ViewBinding(
      SportActionAdapter.WorkoutActionHolder target, View source) {
    this.target = target;

    // All three lookups are required, so a missing id or a view of another type makes ButterKnife
    // throw.
    target.actionCourseFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'actionCourseFiv'", ImageView.class);
    target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'actionTitleTv'", TextView.class);
    target.actionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'actionTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportActionAdapter.WorkoutActionHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionCourseFiv = null;
    target.actionTitleTv = null;
    target.actionTimeTv = null;
  }
}
