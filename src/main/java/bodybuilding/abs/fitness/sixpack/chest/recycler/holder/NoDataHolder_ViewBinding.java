/*
 * Fills a NoDataHolder's three view fields from the row view and clears them again on unbind. The
 * holder's fields stay null until this constructor has run. unbind nulls both the stored target
 * and each field, so the holder stops referencing the view tree.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoDataHolder_ViewBinding implements Unbinder {
  private NoDataHolder target;

  @UiThread
  public NoDataHolder_ViewBinding(NoDataHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so a layout lacking any of these ids cannot be bound.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_no_data_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.common_no_data_img, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_no_data_txt, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
