/*
 * Routes taps on btn_close_cancel and btn_close_ok to EndWorkoutDialog's two handlers through
 * debounced click listeners. No view fields are injected, so unbind only detaches the two
 * listeners and clears the stored references.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndWorkoutDialog_ViewBinding implements Unbinder {
  private EndWorkoutDialog target;

  /**
   * The buttons are stored only so that unbind can detach their listeners later.
   */
  private View viewCloseCancel;

  private View viewCloseOk;

  @UiThread
  public EndWorkoutDialog_ViewBinding(final EndWorkoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
    viewCloseCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_ok, "method 'onClickClose'");
    viewCloseOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled directly because no fields on the dialog need clearing; a second unbind
    // therefore fails on this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseCancel.setOnClickListener(null);
    viewCloseCancel = null;
    viewCloseOk.setOnClickListener(null);
    viewCloseOk = null;
  }
}
