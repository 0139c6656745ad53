/*
 * Binds the activity's content_layout FrameLayout into mContentLayout when it is built, and sets
 * the field back to null on unbind. A second unbind throws IllegalStateException.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportMainActivity_ViewBinding implements Unbinder {
  private SportMainActivity target;

  @UiThread
  public SportMainActivity_ViewBinding(SportMainActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
