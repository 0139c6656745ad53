/*
 * Binds UpgradeDialog's title text view and routes clicks on the close icon to onClose. The close
 * icon is kept only in closeView so its listener can be removed. unbind nulls mTitleTv and clears
 * that listener. Calling it a second time throws.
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

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    private View closeView;

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        // The close icon has no field on the dialog, so only the listener and closeView refer to
        // it.
        view = Utils.findRequiredView(source, R.id.iv_upgrade_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the dialog reachable for nulling mTitleTv after this.target is
        // cleared.
        UpgradeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
