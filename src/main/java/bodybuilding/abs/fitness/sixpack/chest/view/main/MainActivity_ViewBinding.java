/*
 * Connects MainActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view under source, stores it in the target's field, and gives
 * the seven clickable views a debouncing listener that forwards to MainActivity.onClick; those
 * seven views are also kept here so unbind can detach their listeners. unbind reverses all of this
 * and can run only once for each binding.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private MainActivity target;

    /**
     * Held only so unbind can remove the click listeners attached here; the menu's items are not
     * among them, since initData wires those itself.
     */
    private View viewSlidingBar;
    private View viewHomeAbs;
    private View viewHomeChest;
    private View viewHomeEndurance;
    private View viewHomeExplosiveForce;
    private View viewTotalMin;
    private View viewTotalDay;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before it is saved to its own field.
        View view;
        target.mToolTv = Utils.findRequiredViewAsType(source, R.id.tool_tv, "field 'mToolTv'", TextView.class);
        target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
        target.mPointImg = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPointImg'", ImageView.class);
        target.mLevelAbsTv = Utils.findRequiredViewAsType(source, R.id.tv_level_abs, "field 'mLevelAbsTv'", TextView.class);
        target.mAbsProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_abs, "field 'mAbsProgressBar'", ProgressBar.class);
        target.mAbsPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent_abs, "field 'mAbsPercentTv'", TextView.class);
        target.mLevelChestTv = Utils.findRequiredViewAsType(source, R.id.tv_level_chest, "field 'mLevelChestTv'", TextView.class);
        target.mChestProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_chest, "field 'mChestProgressBar'", ProgressBar.class);
        target.mChestPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent_chest, "field 'mChestPercentTv'", TextView.class);
        target.mEnduranceTv = Utils.findRequiredViewAsType(source, R.id.tv_circle_pro_endurance, "field 'mEnduranceTv'", TextView.class);
        target.mLevelEnduranceTv = Utils.findRequiredViewAsType(source, R.id.tv_level_endurance, "field 'mLevelEnduranceTv'", TextView.class);
        target.mExplosiveforceTv = Utils.findRequiredViewAsType(source, R.id.tv_circle_pro_explosiveforce, "field 'mExplosiveforceTv'", TextView.class);
        target.mLevelExplosiveforceTv = Utils.findRequiredViewAsType(source, R.id.tv_level_explosive, "field 'mLevelExplosiveforceTv'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
        target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sliding_bar_layout, "method 'onClick'");
        viewSlidingBar = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a quick double tap is forwarded once; every forwarded click reaches the same
        // onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_home_abs, "method 'onClick'");
        viewHomeAbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_home_chest, "method 'onClick'");
        viewHomeChest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_home_endurance, "method 'onClick'");
        viewHomeEndurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_home_explosive_force, "method 'onClick'");
        viewHomeExplosiveForce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both totals layouts forward to onClick, which opens the same recording screen for each.
        view = Utils.findRequiredView(source, R.id.layout_total_min, "method 'onClick'");
        viewTotalMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_total_day, "method 'onClick'");
        viewTotalDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity mainActivity = target;
        // A second call finds target null and throws instead of clearing twice.
        if (null == mainActivity) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        // After these fields are nulled, activity code that touches them gets a
        // NullPointerException rather than a detached view.
        mainActivity.mToolTv = null;
        mainActivity.mShadow = null;
        mainActivity.mPointImg = null;
        mainActivity.mLevelAbsTv = null;
        mainActivity.mAbsProgressBar = null;
        mainActivity.mAbsPercentTv = null;
        mainActivity.mLevelChestTv = null;
        mainActivity.mChestProgressBar = null;
        mainActivity.mChestPercentTv = null;
        mainActivity.mEnduranceTv = null;
        mainActivity.mLevelEnduranceTv = null;
        mainActivity.mExplosiveforceTv = null;
        mainActivity.mLevelExplosiveforceTv = null;
        mainActivity.mTotalTime = null;
        mainActivity.mTotalDays = null;

        // Each listener is removed before its reference is dropped, because once the field is null
        // there is no handle left to detach it by.
        viewSlidingBar.setOnClickListener(null);
        viewSlidingBar = null;
        viewHomeAbs.setOnClickListener(null);
        viewHomeAbs = null;
        viewHomeChest.setOnClickListener(null);
        viewHomeChest = null;
        viewHomeEndurance.setOnClickListener(null);
        viewHomeEndurance = null;
        viewHomeExplosiveForce.setOnClickListener(null);
        viewHomeExplosiveForce = null;
        viewTotalMin.setOnClickListener(null);
        viewTotalMin = null;
        viewTotalDay.setOnClickListener(null);
        viewTotalDay = null;
    }
}
