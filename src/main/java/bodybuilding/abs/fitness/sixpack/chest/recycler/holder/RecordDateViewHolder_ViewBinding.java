/*
 * Binds the two text views of a RecordDateViewHolder from its row view and releases them on
 * unbind. The holder keeps the views only between these two calls.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordDateViewHolder_ViewBinding implements Unbinder {
  private RecordDateViewHolder target;

  @UiThread
  public RecordDateViewHolder_ViewBinding(RecordDateViewHolder target, View source) {
    this.target = target;

    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mWeek'", TextView.class);
    target.mDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_sun_date, "field 'mDayOfMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDateViewHolder target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeek = null;
    target.mDayOfMonth = null;
  }
}
