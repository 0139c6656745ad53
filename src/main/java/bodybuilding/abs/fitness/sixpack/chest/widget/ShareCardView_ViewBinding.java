/*
 * Connects ShareCardView's four TextView fields to the views with matching ids under source, and
 * clears them again on unbind. findRequiredViewAsType fails with an exception if an id is missing
 * or the view is not a TextView.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareCardView_ViewBinding implements Unbinder {
  private ShareCardView target;

  @UiThread
  public ShareCardView_ViewBinding(ShareCardView target, View source) {
    this.target = target;

    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
    target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
    target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
    target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardView target = this.target;
    // Unbinding twice throws. target is nulled before the fields, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mShareCourseNameTv = null;
    target.mShareTimeTv = null;
    target.mShareKcalTv = null;
  }
}
