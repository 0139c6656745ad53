/*
 * Binds TTSDialog's message, OK and cancel text views. Clicks on the OK and cancel views are
 * forwarded to onOK and onCancel, which take no View, so the clicked view is dropped. unbind nulls
 * those fields and detaches both listeners. Calling unbind twice throws IllegalStateException.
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

public class TTSDialog_ViewBinding implements Unbinder {
    private TTSDialog target;

    private View okView;

    private View cancelView;

    @UiThread
    public TTSDialog_ViewBinding(final TTSDialog target, View source) {
        this.target = target;

        View view;
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.personal_dialog_msg, "field 'mContentTv'", TextView.class);
        // A single lookup provides the view both for mOkTv, after a type-checked cast to TextView,
        // and for okView, which unbind uses to clear the listener.
        view = Utils.findRequiredView(source, R.id.personal_dialog_ok, "field 'mOkTv' and method 'onOK'");
        target.mOkTv = Utils.castView(view, R.id.personal_dialog_ok, "field 'mOkTv'", TextView.class);
        okView = view;
        // The debouncing listener ignores another click until this one has been handled, so a
        // double tap does not run okListener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(
                    View v) {
                target.onOK();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_dialog_cancel, "field 'mCancelTv' and method 'onCancel'");
        target.mCancelTv = Utils.castView(view, R.id.personal_dialog_cancel, "field 'mCancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(
                    View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the view fields be cleared after this.target is nulled, marking the
        // binding as released.
        TTSDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        target.mOkTv = null;
        target.mCancelTv = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
