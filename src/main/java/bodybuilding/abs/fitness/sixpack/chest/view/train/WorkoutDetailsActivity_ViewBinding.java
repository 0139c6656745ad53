/*
 * Connects WorkoutDetailsActivity to its inflated layout. It looks up the five bound views from
 * the source view, stores them in the activity's fields, and wires the back icon to onClose and
 * the start button to gotoWorkout through DebouncingOnClickListener. unbind nulls the target and
 * every bound field and removes both click listeners. A second call to unbind throws
 * IllegalStateException.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
  private WorkoutDetailsActivity target;

  /**
   * The two clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131755340;

  private View view2131755311;

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, and
    // names the field in its message.
    target.mActionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_action, "field 'mActionRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.training_program_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.training_program_back, "field 'mBack' and method 'onClose'");
    target.mBack = Utils.castView(view, R.id.training_program_back, "field 'mBack'", ImageView.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_start, "field 'mStartView' and method 'gotoWorkout'");
    target.mStartView = Utils.castView(view, R.id.button_start, "field 'mStartView'", FrameLayout.class);
    view2131755340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWorkout();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionRecycler = null;
    target.mTitle = null;
    target.mBack = null;
    target.mStartView = null;
    target.mBannerLayout = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755340.setOnClickListener(null);
    view2131755340 = null;
  }
}
