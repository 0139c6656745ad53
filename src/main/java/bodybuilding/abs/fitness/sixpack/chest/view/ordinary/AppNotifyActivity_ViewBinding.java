/*
 * Wires both clickable views of AppNotifyActivity to its onViewClicked method and undoes that on
 * unbind. The constructor looks up each view in the given root and fails if either id is missing.
 * It keeps both views so unbind can detach their listeners.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppNotifyActivity_ViewBinding implements Unbinder {
  private AppNotifyActivity target;

  private View notifyContentView;

  private View notifyCloseView;

  @UiThread
  public AppNotifyActivity_ViewBinding(final AppNotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notify_content, "method 'onViewClicked'");
    notifyContentView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_close, "method 'onViewClicked'");
    notifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also marks whether the binding is live, so a second unbind throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    notifyContentView.setOnClickListener(null);
    notifyContentView = null;
    notifyCloseView.setOnClickListener(null);
    notifyCloseView = null;
  }
}
