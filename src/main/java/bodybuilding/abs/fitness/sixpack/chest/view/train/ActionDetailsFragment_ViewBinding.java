/*
 * Binds ActionDetailsFragment's seven view fields to views in the given layout and wires only the
 * toolbar back button, to onClose. Unlike the activity's binding, the previous and next buttons
 * are bound only as fields and get no click listeners. unbind nulls the fields, detaches the back
 * listener and works only once; a second call throws IllegalStateException.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionDetailsFragment_ViewBinding implements Unbinder {
    private ActionDetailsFragment target;
    /**
     * The only view holding a listener, kept so unbind can detach it.
     */
    private View backView;

    @UiThread
    public ActionDetailsFragment_ViewBinding(final ActionDetailsFragment actionDetailsFragment, View view) {
        this.target = actionDetailsFragment;
        actionDetailsFragment.mActionAnimIv = (ImageView) Utils.findRequiredViewAsType(view, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        actionDetailsFragment.mActionCountTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        actionDetailsFragment.mActionTitleTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        actionDetailsFragment.mActionDescTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
        actionDetailsFragment.mLastView = Utils.findRequiredView(view, R.id.btn_action_switch_last, "field 'mLastView'");
        actionDetailsFragment.mNextView = Utils.findRequiredView(view, R.id.btn_action_switch_next, "field 'mNextView'");
        actionDetailsFragment.mBannerLayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        // The parameter is reassigned to the back button, so this lookup must stay last: any
        // lookup placed after it would search inside the button instead of the layout.
        view = Utils.findRequiredView(view, R.id.iv_toolbar_back, "method 'onClose'");
        this.backView = view;
        // The debouncing listener drops clicks that arrive in quick succession before calling
        // onClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                actionDetailsFragment.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled first, so a repeated call reaches
        // the throw.
        ActionDetailsFragment actionDetailsFragment = this.target;
        if (actionDetailsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        actionDetailsFragment.mActionAnimIv = null;
        actionDetailsFragment.mActionCountTv = null;
        actionDetailsFragment.mActionTitleTv = null;
        actionDetailsFragment.mActionDescTv = null;
        actionDetailsFragment.mLastView = null;
        actionDetailsFragment.mNextView = null;
        actionDetailsFragment.mBannerLayout = null;
        // The back listener is removed before its reference is dropped, so the button stops
        // calling into the fragment.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
