/*
 * Assigns SelectHolder's background image and state text from the row view by id. On unbind it
 * nulls them, together with its own target reference.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectHolder_ViewBinding implements Unbinder {
  private SelectHolder target;

  @UiThread
  public SelectHolder_ViewBinding(SelectHolder target, View source) {
    this.target = target;

    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.select_bg_img, "field 'mBgImg'", ImageView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.select_state_tv, "field 'mStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHolder target = this.target;
    // target is null only after a previous unbind, so this check makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImg = null;
    target.mStateTv = null;
  }
}
