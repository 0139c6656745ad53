/*
 * Wires SportPauseFragment to its inflated view: four required views are cast into its fields, and
 * the close and restore icons get click listeners that call onClose and onPauseRestore. The two
 * clickable views are kept in fields only so that unbind can detach their listeners. unbind works
 * once and throws IllegalStateException when called again.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.ProgressLine;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportPauseFragment_ViewBinding implements Unbinder {
  private SportPauseFragment target;

  private View pauseCloseView;

  private View pauseRestoreView;

  @UiThread
  public SportPauseFragment_ViewBinding(final SportPauseFragment target, View source) {
    this.target = target;

    View view;
    target.mPauseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_pause_time, "field 'mPauseTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_title, "field 'mTitleTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_pause_close, "method 'onClose'");
    pauseCloseView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap does not run
    // the back handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pause_restore, "method 'onPauseRestore'");
    pauseRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseRestore();
      }
    });
  }

  /**
   * The target is set to null first, which makes a repeated call fail fast. Then the view fields
   * are cleared and the listeners are removed so the views no longer hold the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SportPauseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseTimeTv = null;
    target.mTitleTv = null;
    target.mProgressLine = null;
    target.mNativeLayout = null;

    pauseCloseView.setOnClickListener(null);
    pauseCloseView = null;
    pauseRestoreView.setOnClickListener(null);
    pauseRestoreView = null;
  }
}
