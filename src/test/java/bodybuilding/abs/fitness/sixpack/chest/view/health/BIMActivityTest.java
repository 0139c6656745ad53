/*
 * Covers the BMI input screen. Save stays disabled until the height and weight fields are valid, a
 * valid save stores the user and today's weight, and the health page behind refreshes. Unit
 * switches convert the typed values between cm and ft + in and between kg and lb. The helpers read
 * the save icon's drawable level, which the tests treat as its state: 2 enabled, below 2 disabled.
 * HealthFragmentTest supplies the shared helpers for taps, polling and loading the stored user.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.FitnessUserRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.LineChart;

import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.storedUser;
import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.tap;
import static bodybuilding.abs.fitness.sixpack.chest.view.health.HealthFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BIMActivityTest {

    private static int saveLevel(BIMActivity bim) {
        return ((ImageView) bim.findViewById(R.id.iv_save)).getDrawable().getLevel();
    }

    private static EditText field(BIMActivity bim, int id) {
        return bim.findViewById(id);
    }

    /**
     * Float.parseFloat throws on empty text, so this is used only where the field must hold a
     * number.
     */
    private static float number(BIMActivity bim, int id) {
        return Float.parseFloat(field(bim, id).getText().toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withNoUserStoredSaveCreatesTheUserAndRefreshesHealth() throws Exception {
        // Opens health, taps its BMI entry and builds BIMActivity from the intent health started,
        // as a user would reach it.
        final AppCompatActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(health.findViewById(R.id.tv_bim));
        Intent intent = shadowOf(health.getApplication()).getNextStartedActivity();
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class, intent).setup().get();

        // Empty inputs: save stays disabled and does nothing.
        assertEquals("", field(bim, R.id.et_cm_height).getText().toString());
        assertTrue(saveLevel(bim) < 2);
        tap(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());

        // Male plus height alone keeps save disabled; it reaches level 2 only once the weight is
        // typed as well.
        tap(bim.findViewById(R.id.rb_male));
        field(bim, R.id.et_cm_height).setText("175");
        assertTrue(saveLevel(bim) < 2);
        field(bim, R.id.et_weight).setText("70");
        assertEquals(2, saveLevel(bim));
        tap(bim.findViewById(R.id.iv_save));
        assertTrue(bim.isFinishing());

        FitnessUser user = storedUser();
        assertEquals(1, user.getGender());
        assertEquals(175f, Float.parseFloat(user.getHeight()), 0.001f);
        assertEquals(70f, Float.parseFloat(user.getWeight()), 0.001f);
        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(1, weights.size());
        // The weight row is dated at the start of today.
        assertEquals(DateUtils.getTodayStart(), weights.get(0).getDate());

        // The health page behind refreshes from the bus: BMI range and the chart.
        final LineChart chart = health.findViewById(R.id.line_chart);
        // Polls until the health page's refresh puts one point into data set 1 of the chart.
        waitUntil(() -> chart.getData().getDataSetByIndex(1).getEntryCount() == 1);
        // For 175 cm the range is 18.5 × 1.75² = 56.66 to 24 × 1.75² = 73.5 kg.
        assertEquals("56.66kg-73.5kg", text(health.getWindow().getDecorView(), R.id.tv_health_range));
        assertEquals("175.0", text(health.getWindow().getDecorView(), R.id.tv_height));
    }

    @Test
    public void unitSwitchesConvertTheInputsAndRangesDecideSave() throws Exception {
        // The stored user is 175 cm and 70 kg, so save starts enabled.
        BIMActivity bim = openWithAStoredUser();
        assertEquals(2, saveLevel(bim));

        // cm -> ft + in (68.9 in); feet 1-9, inches below 12 with one decimal at most.
        tap(bim.findViewById(R.id.rb_in));
        // 175 cm / 2.54 = 68.9 in, split as 5 ft (60 in) and 8.9 in.
        assertEquals(5f, number(bim, R.id.et_in_height_fit), 0f);
        assertEquals(8.9f, number(bim, R.id.et_in_height_in), 0f);
        assertEquals(View.GONE, bim.findViewById(R.id.et_cm_height).getVisibility());
        // 10 feet is outside 1-9: an error text appears and save drops to level 1.
        field(bim, R.id.et_in_height_fit).setText("10");
        assertTrue(text(bim.getWindow().getDecorView(), R.id.tv_height_error).length() > 0);
        assertEquals(1, saveLevel(bim));
        field(bim, R.id.et_in_height_fit).setText("5");
        assertEquals(2, saveLevel(bim));
        // 8.95 is below 12 but has two decimals, so it is rejected.
        field(bim, R.id.et_in_height_in).setText("8.95");
        assertEquals(1, saveLevel(bim));
        field(bim, R.id.et_in_height_in).setText("8.9");
        assertEquals(2, saveLevel(bim));
        tap(bim.findViewById(R.id.rb_cm));
        // 68.9 in × 2.54 = 175.006 cm, within 0.01 of 175.
        assertEquals(175.0f, number(bim, R.id.et_cm_height), 0.01f);

        // kg -> lb; the lb range is 44.09-804.68.
        tap(bim.findViewById(R.id.rb_lb));
        // 70 kg is about 154.32 lb.
        assertEquals(154.32f, number(bim, R.id.et_weight), 0.01f);
        // 40 lb is below the 44.09 lb minimum.
        field(bim, R.id.et_weight).setText("40");
        assertTrue(text(bim.getWindow().getDecorView(), R.id.tv_weight_error).length() > 0);
        assertEquals(1, saveLevel(bim));
        // 220.46 lb is 100 kg, the value the saved weight is checked against below.
        field(bim, R.id.et_weight).setText("220.46");
        assertEquals(2, saveLevel(bim));

        tap(bim.findViewById(R.id.iv_save));
        FitnessUser user = storedUser();
        // Units are stored as chosen (1 for lb, 0 for cm), while the weight itself is stored in
        // kg.
        assertEquals(1, user.getWeightUnit());
        assertEquals(0, user.getHeightUnit());
        assertEquals(100f, Float.parseFloat(user.getWeight()), 0.01f);
    }

    @Test
    public void aLonePointIsParsedNeitherOnSaveNorOnUnitSwitches() throws Exception {
        BIMActivity bim = openWithAStoredUser();

        // Weight ".": save does nothing, and the switch to lb leaves the field empty.
        field(bim, R.id.et_weight).setText(".");
        tap(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
        // A switch with "." leaves the field empty instead of parsing it.
        tap(bim.findViewById(R.id.rb_lb));
        assertEquals("", field(bim, R.id.et_weight).getText().toString());
        // Restores a valid weight, 70 kg in lb, so only the height decides save from here on.
        field(bim, R.id.et_weight).setText("154.32");

        // Height ".": the switch to ft + in leaves both fields empty; inches of "." count as 0.
        field(bim, R.id.et_cm_height).setText(".");
        tap(bim.findViewById(R.id.rb_in));
        assertEquals("", field(bim, R.id.et_in_height_fit).getText().toString());
        assertEquals("", field(bim, R.id.et_in_height_in).getText().toString());
        // 5 ft with "." inches converts as 60 in × 2.54 = 152.4 cm.
        field(bim, R.id.et_in_height_fit).setText("5");
        field(bim, R.id.et_in_height_in).setText(".");
        tap(bim.findViewById(R.id.rb_cm));
        assertEquals(152.4f, number(bim, R.id.et_cm_height), 0.01f);
        tap(bim.findViewById(R.id.rb_in));
        // Back in ft + in with "." inches, save is enabled and stores 152.4 cm.
        field(bim, R.id.et_in_height_in).setText(".");
        assertEquals(2, saveLevel(bim));
        tap(bim.findViewById(R.id.iv_save));
        assertTrue(bim.isFinishing());
        assertEquals(152.4f, Float.parseFloat(storedUser().getHeight()), 0.01f);
    }

    /** The screen over a stored user of 175 cm and 70 kg. */
    private static BIMActivity openWithAStoredUser() {
        // Inserted under the hashed device id, the key storedUser looks up, so the screen opens
        // over this user.
        FitnessUser stored = new FitnessUser();
        stored.setDeviceId(DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance()));
        stored.setHeight("175");
        stored.setWeight("70");
        FitnessUserRepository.insert(stored);
        return Robolectric.buildActivity(BIMActivity.class).setup().get();
    }
}
