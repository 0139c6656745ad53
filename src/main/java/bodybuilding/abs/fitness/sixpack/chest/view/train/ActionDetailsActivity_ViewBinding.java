/*
 * Connects ActionDetailsActivity's view fields to views in the given layout and routes clicks on
 * the previous, next and toolbar back buttons to onLastAction, onNextAction and onClose. The
 * constructor looks up each id as a required view. It keeps the three clickable views so unbind
 * can remove their listeners. unbind nulls the activity's fields and these references and works
 * only once; a second call throws IllegalStateException.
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

public class ActionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private ActionDetailsActivity target;
    private View lastView;
    private View nextView;
    /**
     * The back button has no field on the activity, so this reference is the only way to detach
     * its listener.
     */
    private View backView;

    @UiThread
    public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View view) {
        this.target = target;
        target.mActionAnimIv = (ImageView) Utils.findRequiredViewAsType(view, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        target.mActionCountTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        target.mActionTitleTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        target.mActionDescTv = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
        // The same view becomes both the mLastView field and the click source. The description
        // names both, for the error reported when the id is missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_action_switch_last, "field 'mLastView' and method 'onLastAction'");
        target.mLastView = findRequiredView;
        this.lastView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to the activity.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onLastAction();
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.btn_action_switch_next, "field 'mNextView' and method 'onNextAction'");
        target.mNextView = findRequiredView;
        this.nextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onNextAction();
            }
        });
        target.mBannerLayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        // Only a click handler is bound here; no activity field receives this view.
        findRequiredView = Utils.findRequiredView(view, R.id.iv_toolbar_back, "method 'onClose'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled before anything else, so a repeated
        // call reaches the throw.
        ActionDetailsActivity actionDetailsActivity = this.target;
        if (actionDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        actionDetailsActivity.mActionAnimIv = null;
        actionDetailsActivity.mActionCountTv = null;
        actionDetailsActivity.mActionTitleTv = null;
        actionDetailsActivity.mActionDescTv = null;
        actionDetailsActivity.mLastView = null;
        actionDetailsActivity.mNextView = null;
        actionDetailsActivity.mBannerLayout = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        this.lastView.setOnClickListener(null);
        this.lastView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
