/*
 * Connects AddWeightDiaLog's fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, assigns it to the dialog's non-private field, and routes
 * clicks on cancel, OK and the two month arrows to the single onClick, which tells them apart by
 * view id. DebouncingOnClickListener drops closely repeated taps. unbind undoes all of this by
 * clearing the fields and the listeners.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWeightDiaLog_ViewBinding implements Unbinder {
  private AddWeightDiaLog target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewCancel;

  private View viewOk;

  private View viewPreMonth;

  private View viewNextMonth;

  @UiThread
  public AddWeightDiaLog_ViewBinding(final AddWeightDiaLog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field name is used in that error message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
    target.mWeightGroup = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
    target.mkg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mkg'", RadioButton.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
    target.weightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field \'weightError\'", TextView.class);
    // All four clickable views share one onClick, so any new button bound this way needs a
    // matching case in the dialog's switch.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pre_month, "method 'onClick'");
    viewPreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next_month, "method 'onClick'");
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightDiaLog target = this.target;
    // The target is cleared first, so a second call to unbind fails here instead of dereferencing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWeightGroup = null;
    target.mkg = null;
    target.mWeight = null;
    target.mWeekView = null;
    target.mMonth = null;
    target.weightError = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPreMonth.setOnClickListener(null);
    viewPreMonth = null;
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
  }
}
