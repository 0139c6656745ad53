/*
 * Binds UpdateDialog's title, content and close views. The close icon routes to onClose and the
 * update button to onUpdate, which receives the clicked view. unbind nulls the three view fields
 * and detaches both listeners. A second unbind call throws.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View closeView;

    private View updateView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
        // The close view is looked up once, then cast to ImageView for mCloseImg and also kept in
        // closeView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
        target.mCloseImg = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
        // The update button has no field on the dialog; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.tv_dialog_btn, "method 'onUpdate'");
        updateView = view;
        // The debouncing listener drops further clicks until this one finishes, so the store is
        // not opened twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onUpdate(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy allows the view fields to be nulled after this.target is cleared.
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mContentTv = null;
        target.mCloseImg = null;

        closeView.setOnClickListener(null);
        closeView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
