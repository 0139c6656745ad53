/*
 * Binds SportReadyFragment's views and click handlers. The constructor looks up each view by id in
 * the inflated layout, stores it in the matching fragment field, and wires clicks through Butter
 * Knife's DebouncingOnClickListener to the fragment's handler methods. The views that carry
 * listeners are also kept here so unbind can detach them. unbind nulls the fragment's view fields
 * and the kept views, and calling it a second time throws.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.ProgressLine;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportReadyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null target shows the bindings were already released.
   */
  private SportReadyFragment target;

  /**
   * Kept only so unbind can remove their click listeners. The pause and detail views have no field
   * on the fragment.
   */
  private View musicSwitchView;
  private View lastView;
  private View nextView;
  private View pauseView;
  private View detailsView;

  @UiThread
  public SportReadyFragment_ViewBinding(final SportReadyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the string names the field in that error.
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionCountDownTv = Utils.findRequiredViewAsType(source, R.id.txt_ready_countdown, "field 'mActionCountDownTv'", TextView.class);
    target.mWorkoutProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_progress, "field 'mWorkoutProgressTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_total_time, "field 'mTotalTimeTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_workout, "field 'mProgressBar'", ProgressBar.class);
    // The music switch is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    musicSwitchView = view;
    // The debouncing listener drops a click that follows another too closely. The previous and
    // next handlers add their own isDoubleClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onClickLastAction'");
    target.mLastView = view;
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onClickNextAction'");
    target.mNextView = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextAction();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // The pause area and the action image are only click targets, so the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'onClickWorkoutPause'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWorkoutPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_action, "method 'gotoActionDetails'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActionDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportReadyFragment target = this.target;
    // Guards against a second unbind, after which the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbind.
    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionCountDownTv = null;
    target.mWorkoutProgressTv = null;
    target.mTotalTimeTv = null;
    target.mProgressLine = null;
    target.mProgressBar = null;
    target.mMusicSwitchIv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // Listeners are removed before the views are dropped, so a late click cannot call into the
    // unbound fragment.
    musicSwitchView.setOnClickListener(null);
    musicSwitchView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
