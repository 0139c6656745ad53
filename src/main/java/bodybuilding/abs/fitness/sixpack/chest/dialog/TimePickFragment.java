/*
 * A dialog with two cyclic wheels for hour and minute. onViewCreated loads the option lists from
 * PickerOptions and preselects the wheels at hourIndex and minuteIndex, so callers set those
 * indexes and listener before the view is created. On OK, each wheel's current position is mapped
 * back to the string at that position in its list and passed to listener. Both buttons dismiss.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PickerOptions;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

public class TimePickFragment extends ProgressDialogFragment {
    /**
     * Set only in onViewCreated; onClick indexes them with wheel positions, which works because
     * each wheel was given the same list.
     */
    private List<String> hourItems;
    private List<String> minuteItems;

    public int hourIndex;
    public int minuteIndex;

    @BindView(R.id.wheel_hour)
    WheelPicker hourPicker;
    @BindView(R.id.wheel_minute)
    WheelPicker minutePicker;

    /**
     * Cancel skips straight to dismiss; OK with a null listener also only dismisses.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    // A wheel position is an index into its backing list, so position 7 on the
                    // hour wheel yields hourItems.get(7).
                    int hourPosition = hourPicker.getCurrentItemPosition();
                    int minutePosition = minutePicker.getCurrentItemPosition();
                    listener.onTimePicked(hourItems.get(hourPosition),minuteItems.get(minutePosition));
                }
                break;
        }
        dismiss();
    }

    public TimePickFragment.OnTimePickListener listener;


    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_time_pick;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hourItems= PickerOptions.getHourOptions();
        minuteItems = PickerOptions.getTimeOptions();

        hourPicker.setData(hourItems);
        hourPicker.setIndicator(true);
        hourPicker.setVisibleItemCount(3);
        hourPicker.setAtmospheric(true);
        hourPicker.setCurved(true);
        // Applied after setData so the position refers to the new items; hourIndex must lie within
        // hourItems.
        hourPicker.setSelectedItemPosition(hourIndex);
        hourPicker.setIndicatorSize(ResourceUtils.dpToPx(1));
        hourPicker.setItemSpace(ResourceUtils.dpToPx(50));
        // Cyclic mode lets the wheel wrap from its last item back to its first.
        hourPicker.setCyclic(true);
        minutePicker.setData(minuteItems);
        minutePicker.setIndicator(true);
        minutePicker.setVisibleItemCount(3);
        minutePicker.setAtmospheric(true);
        minutePicker.setCurved(true);
        minutePicker.setSelectedItemPosition(minuteIndex);
        minutePicker.setIndicatorSize(ResourceUtils.dpToPx(1));
        minutePicker.setItemSpace(ResourceUtils.dpToPx(50));
        minutePicker.setCyclic(true);
    }



    /**
     * Receives the selected entries exactly as they appear in the option lists, as strings rather
     * than numbers.
     */
    public interface OnTimePickListener {

       void onTimePicked(String hour,String minute);
    }
}
