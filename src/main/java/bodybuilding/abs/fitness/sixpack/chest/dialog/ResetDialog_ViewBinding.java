/*
 * Binds ResetDialog's four text views from its layout and sends clicks on both the cancel and yes
 * views into the single onClickBtn handler. That handler tells the two apart by view id. unbind
 * reverses this by nulling the dialog's view fields and removing both listeners. It must be called
 * at most once per binding.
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

public class ResetDialog_ViewBinding implements Unbinder {
    private ResetDialog target;

    private View cancelView;

    private View yesView;

    @UiThread
    public ResetDialog_ViewBinding(final ResetDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);
        // One lookup serves two uses: the view is cast to TextView for mCancelTv and also kept as
        // a plain View in cancelView, so unbind can later clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickBtn'");
        target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClickBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mOkTv' and method 'onClickBtn'");
        target.mOkTv = Utils.castView(view, R.id.tv_yes, "field 'mOkTv'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickBtn(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before clearing the field lets this call still null the
        // dialog's views, while any later call sees null and throws.
        ResetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mHintTv = null;
        target.mCancelTv = null;
        target.mOkTv = null;

        // Removing the listeners releases the anonymous classes, which capture the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
