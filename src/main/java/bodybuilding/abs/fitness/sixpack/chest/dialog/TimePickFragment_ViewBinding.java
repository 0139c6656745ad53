/*
 * Binds TimePickFragment's hour and minute WheelPicker fields. Clicks on both the OK and cancel
 * views go to the one onClick method, which branches on the view id. unbind nulls the two pickers
 * and removes both listeners. It may run only once per binding.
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

public class TimePickFragment_ViewBinding implements Unbinder {
    private TimePickFragment target;

    private View okView;

    private View cancelView;

    @UiThread
    public TimePickFragment_ViewBinding(final TimePickFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // a WheelPicker.
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'hourPicker'", WheelPicker.class);
        target.minutePicker = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'minutePicker'", WheelPicker.class);
        // The fragment has no field for this view, so it is only stored in okView, which lets
        // unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the pickers be nulled after this.target is cleared to mark the
        // binding as released.
        TimePickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourPicker = null;
        target.minutePicker = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
