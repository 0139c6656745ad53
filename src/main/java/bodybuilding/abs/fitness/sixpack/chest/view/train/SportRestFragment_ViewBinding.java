/*
 * Connects SportRestFragment's annotated fields and click handlers to views under a given root
 * view. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches debouncing listeners that call onMusicSwitch, onSkip and onAddTime. unbind reverses
 * this by clearing the fields and removing the listeners, and it may be called only once per
 * binding.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.CircleProgressAndTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportRestFragment_ViewBinding implements Unbinder {
  private SportRestFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewSkip;

  private View viewMusicSwitch;

  private View viewAddTime;

  @UiThread
  public SportRestFragment_ViewBinding(final SportRestFragment target, View source) {
    this.target = target;

    View view;
    target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
    target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
    target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
    // The music switch is both a field and a click target, so it is looked up once as a plain view
    // and then cast, instead of being looked up as a typed view.
    view = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    viewMusicSwitch = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicSwitch();
      }
    });
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
    viewAddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRestFragment target = this.target;
    // A second call throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressTv = null;
    target.mNextActionTv = null;
    target.mActionFiv = null;
    target.mMusicSwitchIv = null;
    target.mNativeLayout = null;

    viewMusicSwitch.setOnClickListener(null);
    viewMusicSwitch = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
  }
}
