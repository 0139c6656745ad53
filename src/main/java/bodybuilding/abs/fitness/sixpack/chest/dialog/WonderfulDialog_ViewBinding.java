/*
 * Wires WonderfulDialog to its views: the constructor fills the text view field and routes cancel
 * clicks to onViewClicked, and unbind undoes both.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WonderfulDialog_ViewBinding implements Unbinder {
  private WonderfulDialog target;

  private View viewCancel;

  @UiThread
  public WonderfulDialog_ViewBinding(final WonderfulDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, naming the field or method in the
    // message.
    target.mTvWonderfulContent = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'mTvWonderfulContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWonderfulContent = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
