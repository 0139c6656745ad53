/*
 * Binds a StageViewHolder to its row view. It fills ten view fields and gives each of the seven
 * part views a debouncing click listener that forwards the tapped view to the holder's onClick. It
 * also keeps its own references to those seven views, so unbind can detach the listeners after the
 * holder's fields are cleared. The constructor must finish before any tap arrives, and unbind may
 * be called only once.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StageViewHolder_ViewBinding implements Unbinder {
  private StageViewHolder target;

  /**
   * Private copies of the seven clickable views. unbind needs them to remove the click listeners
   * because it nulls the holder's own fields first.
   */
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;
  private View sixView;
  private View sevenView;

  @UiThread
  public StageViewHolder_ViewBinding(final StageViewHolder target, View source) {
    this.target = target;

    target.mStageIv = Utils.findRequiredViewAsType(source, R.id.tv_stage_img, "field 'mStageIv'", ImageView.class);
    View view;
    // findRequiredView returns a plain View. Its description names both the field and the onClick
    // method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_stage_one_view, "field 'mOneView' and method 'onClick'");
    target.mOneView = view;
    oneView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished on the main thread, so a quick double tap on a part view usually calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_two_view, "field 'mTwoView' and method 'onClick'");
    target.mTwoView = view;
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_three_view, "field 'mThreeView' and method 'onClick'");
    target.mThreeView = view;
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_four_view, "field 'mFourView' and method 'onClick'");
    target.mFourView = view;
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_five_view, "field 'mFiveView' and method 'onClick'");
    target.mFiveView = view;
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_six_view, "field 'mSixView' and method 'onClick'");
    target.mSixView = view;
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_seven_view, "field 'mSevenView' and method 'onClick'");
    target.mSevenView = view;
    sevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mStageTv = Utils.findRequiredViewAsType(source, R.id.tv_stage_part, "field 'mStageTv'", TextView.class);
    // mBottomLine is bound as a plain View, with no type check because no cast is requested.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above, before it would
    // dereference the already nulled view copies below.
    this.target = null;

    target.mStageIv = null;
    target.mOneView = null;
    target.mTwoView = null;
    target.mThreeView = null;
    target.mFourView = null;
    target.mFiveView = null;
    target.mSixView = null;
    target.mSevenView = null;
    target.mStageTv = null;
    target.mBottomLine = null;

    // Removing each listener stops taps on a view that outlives this binding from reaching the
    // holder after unbind.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
  }
}
