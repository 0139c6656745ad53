/*
 * Binds WeeksPicker's wheel field and sends clicks on both the OK and cancel views to the same
 * onclick method. unbind nulls the wheel and removes both listeners. It throws if called a second
 * time.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class WeeksPicker_ViewBinding implements Unbinder {
    private WeeksPicker target;

    private View okView;

    private View cancelView;

    @UiThread
    public WeeksPicker_ViewBinding(final WeeksPicker target, View source) {
        this.target = target;

        View view;
        // Throws, naming mPicker, if the layout lacks wheel_pick or the view there is not a
        // WheelPicker.
        target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
        // The OK and cancel views are stored only in okView and cancelView, so unbind can reach
        // them to clear their listeners.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets mPicker be cleared after this.target is nulled to mark the binding
        // as released.
        WeeksPicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicker = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
