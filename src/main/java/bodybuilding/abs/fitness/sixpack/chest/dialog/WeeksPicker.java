/*
 * Shows a single wheel of week entries, loaded from the week string array each time the view is
 * created, with selectedIndex preselected. The wheel is styled like the time picker's wheels but
 * is not set cyclic. Both the OK and cancel buttons are routed to onclick, which ends by
 * dismissing the dialog.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;

public class WeeksPicker extends ProgressDialogFragment {
    public interface Callback{
    }
    /**
     * Rebuilt in onViewCreated from the application's Resources, so recreating the view reloads
     * the array.
     */
    private ArrayList<String> weeks;
    private int selectedIndex;
    private Callback listener;

    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_weeks_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        weeks = new ArrayList<>();
        String[] array = FitnessApplication.getInstance().getResources().getStringArray(R.array.week);
        weeks.addAll(Arrays.asList(array));

        mPicker.setData(weeks);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        // selectedIndex starts at 0, which selects the first week entry; any value must lie within
        // the array.
        mPicker.setSelectedItemPosition(selectedIndex);
        mPicker.setIndicatorSize(ResourceUtils.dpToPx(1));
        mPicker.setItemSpace(ResourceUtils.dpToPx(50));

    }
    /**
     * Both buttons arrive here, and every path ends in dismiss.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        mPicker.getCurrentItemPosition();
        if(listener!=null){
            view.getId();
        }
        dismiss();
    }
}
