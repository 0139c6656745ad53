/*
 * Connects the rate dialog's two clickable rows to the dialog's handlers. The constructor finds
 * each required view in the inflated layout and gives it a click listener that forwards to the
 * target. The bad-rate row forwards to onClickFeedback and the good-rate row to onClickRate.
 * unbind detaches both listeners, and a second call throws.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateDialog_ViewBinding implements Unbinder {
    private RateDialog target;

    private View feedbackView;

    private View rateView;

    /**
     * The description string given to findRequiredView names the bound method, so a layout missing
     * the id fails with a message saying which binding broke.
     */
    @UiThread
    public RateDialog_ViewBinding(final RateDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_bad_rate, "method 'onClickFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickFeedback(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_rate, "method 'onClickRate'");
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickRate(v);
            }
        });
    }

    /**
     * target is cleared first, so a repeated call throws; nulling the listeners drops the
     * anonymous classes' hold on the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;
        rateView.setOnClickListener(null);
        rateView = null;
    }
}
