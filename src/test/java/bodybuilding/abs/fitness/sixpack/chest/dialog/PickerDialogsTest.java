package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.v4.app.FragmentActivity;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bodybuilding.abs.fitness.sixpack.chest.R;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    @Test
    public void daysPickerHandsBackThePickedValue() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DaysPicker picker = new DaysPicker();
        int[] picked = new int[2];
        picker.listener = (viewId, days) -> {
            picked[0] = viewId;
            picked[1] = days;
        };
        picker.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_pick)).setSelectedItemPosition(3);
        picker.getView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next click
        assertArrayEquals(new int[]{R.id.tv_ok, 4}, picked);
    }

    @Test
    public void weeksPickerHandsBackThePickedPosition() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeeksPicker picker = new WeeksPicker();
        int[] picked = new int[2];
        picker.listener = (viewId, index) -> {
            picked[0] = viewId;
            picked[1] = index;
        };
        picker.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_pick)).setSelectedItemPosition(2);
        picker.getView().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next click
        assertArrayEquals(new int[]{R.id.tv_cancel, 2}, picked);
    }
}
