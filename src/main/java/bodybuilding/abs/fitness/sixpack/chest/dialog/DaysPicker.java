/*
 * Dialog with a wheel picker of the values 1 to 7, showing three at a time, curved and
 * atmospheric, with a 1 dp indicator and 50 dp spacing between items. It opens at selectedIndex, a
 * zero-based position in that list, and both buttons read the current wheel position and then
 * dismiss.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class DaysPicker extends ProgressDialogFragment {
    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private DaysPicker.OnDaysSelectedListener listener;
    private ArrayList<Integer> days;
    /**
     * Zero-based position in days; the default 0 opens the wheel on the value 1.
     */
    private int selectedIndex;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_days_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is rebuilt every time the view is created and always holds exactly the seven
        // values 1 to 7.
        days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(i + 1);
        }
        mPicker.setData(days);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        mPicker.setIndicatorSize(ResourceUtils.dpToPx(1));
        mPicker.setItemSpace(ResourceUtils.dpToPx(50));
        mPicker.setSelectedItemPosition(selectedIndex);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View v) {
        // OK and cancel share this handler, so both read the wheel position before the dialog
        // closes.
        int index = mPicker.getCurrentItemPosition();
        if (listener != null) {
            v.getId();
            days.get(index).intValue();
        }
        dismiss();
    }

    public interface OnDaysSelectedListener {
    }
}
