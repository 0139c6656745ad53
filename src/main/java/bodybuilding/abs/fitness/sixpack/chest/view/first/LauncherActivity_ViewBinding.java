/*
 * Binds LauncherActivity's four view fields and its two click handlers from a source view, and
 * clears them again in unbind. The constructor looks up each view by id through Butter Knife's
 * Utils, which throws when a required view is missing or has the wrong type. The clicks go through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. unbind
 * may run once only; it nulls the activity's fields and removes both listeners.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class LauncherActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private LauncherActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View skipView;
    private View enterView;

    @UiThread
    public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
        this.target = target;

        View view;
        target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.launcher_first_layout, "field 'mFirstLayout'", ConstraintLayout.class);
        target.mHourPick = Utils.findRequiredViewAsType(source, R.id.launcher_hour_pick, "field 'mHourPick'", WheelPicker.class);
        target.mTimePick = Utils.findRequiredViewAsType(source, R.id.launcher_time_pick, "field 'mTimePick'", WheelPicker.class);
        target.mNamePick = Utils.findRequiredViewAsType(source, R.id.launcher_name_pick, "field 'mNamePick'", WheelPicker.class);
        // The skip text view calls clickSkip, and the enter image below calls clickEnter.
        view = Utils.findRequiredView(source, R.id.launcher_skip_tv, "method 'clickSkip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSkip();
            }
        });
        view = Utils.findRequiredView(source, R.id.launcher_enter_img, "method 'clickEnter'");
        enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEnter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LauncherActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFirstLayout = null;
        target.mHourPick = null;
        target.mTimePick = null;
        target.mNamePick = null;

        // Removing the listeners stops the views from holding the anonymous classes that point at
        // the activity.
        skipView.setOnClickListener(null);
        skipView = null;
        enterView.setOnClickListener(null);
        enterView = null;
    }
}
