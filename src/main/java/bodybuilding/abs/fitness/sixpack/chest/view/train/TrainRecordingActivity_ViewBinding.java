/*
 * Binds TrainRecordingActivity's seven view fields to the views with matching ids under a source
 * view, looking up each as a required view and casting it to the field's type, and clears them all
 * in unbind. No click listeners are attached here, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainRecordingActivity_ViewBinding implements Unbinder {
  private TrainRecordingActivity target;

  @UiThread
  public TrainRecordingActivity_ViewBinding(TrainRecordingActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, with the field named in the
    // message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
    target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call fails at the check above.
    this.target = null;

    target.mToolBar = null;
    target.mRecoding = null;
    target.mBannerLayout = null;
    target.mTotalTime = null;
    target.mTotalDays = null;
    target.mTotalKcal = null;
    target.mDateList = null;
  }
}
