/*
 * Looks up the summary row's three text views by id and stores them on a
 * RecordingSummaryViewHolder. On unbind it clears its own reference to the holder and the holder's
 * reference to each view. Each instance serves one holder and can be unbound only once.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordingSummaryViewHolder_ViewBinding implements Unbinder {
  private RecordingSummaryViewHolder target;

  @UiThread
  public RecordingSummaryViewHolder_ViewBinding(RecordingSummaryViewHolder target, View source) {
    this.target = target;

    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
    target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind fails at the null check above
    // instead of touching the holder again.
    this.target = null;

    target.mTotalTime = null;
    target.mTotalDays = null;
    target.mTotalKcal = null;
  }
}
