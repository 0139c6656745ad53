/*
 * Fills SelectPlanActivity's toolbar and RecyclerView fields from the root view, throwing if
 * either id is absent or has the wrong type. unbind clears both fields.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPlanActivity_ViewBinding implements Unbinder {
  private SelectPlanActivity target;

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.select_plan_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally so the fields can still be cleared once this.target is nulled.
    SelectPlanActivity target = this.target;
    // target also marks the binding as live, so a second unbind finds it null and throws instead
    // of touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
  }
}
