/*
 * Drives the add-weight dialog of HealthActivity through HealthFragmentTest's helpers:
 * openAddWeight shows the dialog, tap clicks a view and storedUser reads the saved user. One test
 * checks that the accepted range and the typed value follow the kg/lb choice, and that the weight
 * is saved in kg both as a DayWeight and on the user. The other checks that the day picker ignores
 * days after today and saves a weight under the day picked in the month on screen.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;

import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.openAddWeight;
import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.storedUser;
import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddWeightDiaLogTest {

    /**
     * Text of the inline range error; an empty string means the typed value is accepted.
     */
    private static String error(View dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_weight_error)).getText().toString();
    }

    /**
     * Days sit at adapter position day minus one. Scrolling there and idling the main looper lets
     * the RecyclerView lay that row out, because findViewHolderForAdapterPosition gives null for a
     * row that is not laid out.
     */
    private static void tapDay(View dialog, int dayOfMonth) {
        RecyclerView days = dialog.findViewById(R.id.rv_week);
        days.scrollToPosition(dayOfMonth - 1);
        ShadowLooper.idleMainLooper();
        tap(days.findViewHolderForAdapterPosition(dayOfMonth - 1).itemView);
    }

    @Test
    public void weightRangeFollowsTheUnitAndIsStoredInKg() throws Exception {
        AppCompatActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        View dialog = openAddWeight(health);
        EditText weight = dialog.findViewById(R.id.et_weight);

        // kg: 20-365. Out of range shows the error and OK stores nothing.
        weight.setText("400");
        assertTrue(error(dialog).length() > 0);
        tap(dialog.findViewById(R.id.tv_ok));
        // The toast is the only response to OK here; the dialog saves no entry.
        assertEquals(health.getString(R.string.heath_data_data_error), ShadowToast.getTextOfLatestToast());
        assertTrue(DayWeightRepository.loadAll().isEmpty());

        // Switching to lb converts the typed value; lb range 44.09-804.68.
        weight.setText("70");
        tap(dialog.findViewById(R.id.rb_lb));
        // 70 kg reads as about 70 × 2.2046 = 154.32 lb; the lb range 44.09–804.68 is the kg range
        // 20–365 times the same factor.
        assertEquals(154.32f, Float.parseFloat(weight.getText().toString()), 0.01f);
        assertEquals("", error(dialog));
        weight.setText("40");
        assertTrue(error(dialog).length() > 0);
        weight.setText("154");
        assertEquals("", error(dialog));

        tap(dialog.findViewById(R.id.tv_ok));
        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(1, weights.size());
        // 154 lb is saved as 154 / 2.2046 ≈ 69.85 kg, both in the day entry and in the user's
        // weight.
        assertEquals(69.85f, weights.get(0).getWeight(), 0.01f);
        assertEquals(69.85f, Float.parseFloat(storedUser().getWeight()), 0.01f);
    }

    @Test
    public void dayPickerRefusesFutureDaysAndTakesTheMonthOnScreen() throws Exception {
        AppCompatActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();

        // Next month: every day there is in the future, so the tap keeps today.
        View dialog = openAddWeight(health);
        tap(dialog.findViewById(R.id.fl_next_month));
        // Day 1 of next month lies after today, so the tap is ignored, and stepping back a month
        // leaves today selected.
        tapDay(dialog, 1);
        tap(dialog.findViewById(R.id.fl_pre_month));
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("61");
        tap(dialog.findViewById(R.id.tv_ok));
        assertEquals(DateUtils.getTodayStart(), DayWeightRepository.loadAll().get(0).getDate());

        // Previous month, day 3: the weight is stored on the 3rd of that month.
        dialog = openAddWeight(health);
        tap(dialog.findViewById(R.id.fl_pre_month));
        tapDay(dialog, 3);
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("60");
        tap(dialog.findViewById(R.id.tv_ok));
        // Starting from today's midnight gives the stored date's time of day; the day is then set
        // to the 3rd of the previous month.
        Calendar third = Calendar.getInstance();
        third.setTime(DateUtils.getTodayStart());
        third.set(Calendar.DAY_OF_MONTH, 1);
        third.add(Calendar.MONTH, -1);
        third.set(Calendar.DAY_OF_MONTH, 3);
        List<DayWeight> weights = DayWeightRepository.loadAll();
        // Today's entry from the first part remains, and the new entry is expected first in
        // loadAll's order.
        assertEquals(2, weights.size());
        assertEquals(third.getTime(), weights.get(0).getDate());
        assertEquals(60f, weights.get(0).getWeight(), 0.001f);
    }
}
