/*
 * Connects HealthFragment's view fields to the views of its inflated layout, and routes clicks on
 * the add icon and the tv_bim view to the fragment's add method. The constructor does every lookup
 * at once. unbind reverses it and may be called only once.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.GradientProgress;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.LineChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  private View viewAdd;
  private View viewBim;

  /**
   * Each findRequired call throws if the id is missing from the layout or has another type, and
   * the message names the field or method.
   */
  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
    target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
    target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
    target.mHeavies = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mHeavies'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
    target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
    target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
    target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
    target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
    target.mChildHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeightUnit'", TextView.class);
    // Both click views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    viewAdd = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
    viewBim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no view references, then removes both click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mChart = null;
    target.mGender = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mHealthRange = null;
    target.mLightest = null;
    target.mHeavies = null;
    target.mCurrentWeight = null;
    target.mWeightUnit = null;
    target.mHeightUnit = null;
    target.mChartUnit = null;
    target.mChildHeight = null;
    target.mChildHeightUnit = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBim.setOnClickListener(null);
    viewBim = null;
  }
}
