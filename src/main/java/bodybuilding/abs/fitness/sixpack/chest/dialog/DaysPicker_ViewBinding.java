/*
 * Binds the wheel_pick view into DaysPicker.mPicker and sends clicks on both tv_ok and tv_cancel
 * to the single onclick method through debounced listeners. unbind clears the field and both
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class DaysPicker_ViewBinding implements Unbinder {
  private DaysPicker target;

  /**
   * References to the two buttons are kept only so that unbind can remove their click listeners.
   */
  private View viewOk;

  private View viewCancel;

  @UiThread
  public DaysPicker_ViewBinding(final DaysPicker target, View source) {
    this.target = target;

    View view;
    // Throws if wheel_pick is missing from the layout or is not a WheelPicker.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind hits the guard above.
    this.target = null;

    target.mPicker = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
