/*
 * Robolectric tests for the settings screen and the screens it opens: reminders, the test voice,
 * about, and the social and rate rows. There is no setUp, so the tests rely on the starting state
 * having one reminder at 20:00. The helpers chain together: click idles after each click, follow
 * takes the next started intent, checks its class and builds it, shownDialog returns the last
 * fragment, and pickTime sets the time wheels and confirms. initTts completes the speech engine's
 * init by hand, which the voice tests need before anything is spoken.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.TTSDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.TimePickFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.PrivacyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void addedReminderShowsInListAndIsStored() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_setting));
        // Each follow takes the intent the previous click started, so the clicks must run in this
        // order.
        SettingActivity settings = follow(SettingActivity.class);
        click(settings.findViewById(R.id.add_reminders));
        ReminderActivity reminder = follow(ReminderActivity.class);

        pickTime(reminder, 7, 30);
        click(((ViewGroup) reminder.findViewById(R.id.ll_week_days)).getChildAt(0)); // Sunday off
        click(reminder.findViewById(R.id.tv_save));

        assertTrue(reminder.isFinishing());
        RecyclerView list = settings.findViewById(R.id.rv_reminder_list);
        // Two rows: the starting reminder and the new one added after it.
        assertEquals(2, list.getChildCount());
        assertEquals("07:30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_remind_time)).getText().toString());
        List<AlarmReminder> stored = AlarmRepository.loadAll();
        assertEquals(2, stored.size());
        AlarmReminder added = stored.get(1);
        assertEquals(7, added.getHour());
        assertEquals(30, added.getMinute());
        assertTrue(added.getIsChecked());
        // The per-weekday entries follow the day row's order: Sunday (index 0) was switched off,
        // and Monday keeps the chosen 7:30.
        assertFalse(added.getExercise().get(0).isChecked());
        assertTrue(added.getExercise().get(1).isChecked());
        assertEquals(7, added.getExercise().get(1).getHour());
        assertEquals(30, added.getExercise().get(1).getMinute());
    }

    @Test
    public void editedReminderIsUpdatedNotAdded() {
        SettingActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.rv_reminder_list);
        // The first row is the starting reminder at 20:00.
        click(list.getChildAt(0));
        ReminderActivity reminder = follow(ReminderActivity.class);
        assertEquals("20:00", ((TextView) reminder.findViewById(R.id.tv_reminder_time)).getText().toString());

        pickTime(reminder, 6, 5);
        click(reminder.findViewById(R.id.tv_save));

        List<AlarmReminder> stored = AlarmRepository.loadAll();
        // Still one stored reminder, so saving replaced it instead of adding a new one.
        assertEquals(1, stored.size());
        assertEquals(6, stored.get(0).getHour());
        // The new minute reaches the weekday entries as well (index 3 shown).
        assertEquals(5, stored.get(0).getExercise().get(3).getMinute());
        assertEquals("06:05", ((TextView) list.getChildAt(0).findViewById(R.id.tv_remind_time)).getText().toString());
    }

    @Test
    public void switchStatesAndPlansSurviveTheListReloadingOnAnAddedReminder() {
        // More reminders than fit on the screen, the second and third off; the user switches the first off.
        for (int row = 1; row < 7; row++) {
            AlarmReminder seeded = new AlarmReminder();
            // Rows 1 to 6 get hours 6 to 11; rows 1 and 2 are stored off and rows 3 to 6 on.
            seeded.setHour(5 + row);
            seeded.setCourseDifficulty(1);
            seeded.setExercise(new ArrayList<>());
            seeded.setIsChecked(row > 2);
            AlarmRepository.insert(seeded);
        }
        SettingActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.rv_reminder_list);
        click(list.getChildAt(0).findViewById(R.id.reminder_switch));
        click(settings.findViewById(R.id.add_reminders));
        ReminderActivity reminder = follow(ReminderActivity.class);
        pickTime(reminder, 7, 30);
        click(reminder.findViewById(R.id.tv_save));

        // 8 rows: the starting reminder, the six seeded ones and the added one.
        assertEquals(8, list.getChildCount());
        assertEquals("07:30", ((TextView) list.getChildAt(7).findViewById(R.id.tv_remind_time)).getText().toString());
        List<AlarmReminder> stored = AlarmRepository.loadAll();
        assertEquals(8, stored.size());
        for (int row = 0; row < 8; row++) {
            // Expected order after the reload: row 0 (switched off by the user), rows 1 and 2 off,
            // and rows 3 to 7 on, including the added one.
            assertEquals("reminder " + row, row > 2, stored.get(row).getIsChecked());
        }
        assertEquals(1, stored.get(0).getCourseDifficulty());
    }

    @Test
    public void heardTestVoiceTurnsVoiceOn() throws Exception {
        SettingActivity settings = openSettings();
        // Gives the engine the screen's language, so the test phrase is spoken instead of the
        // question coming at once.
        ShadowTextToSpeech.addLanguageAvailability(settings.getResources().getConfiguration().locale);
        click(settings.findViewById(R.id.voice_option_test));
        ShadowTextToSpeech tts = initTts();
        assertEquals(settings.getString(R.string.tts_test_voice), tts.getLastSpokenText());

        // the question follows a few seconds after the phrase
        for (int i = 0; i < 60 && settings.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TTSDialog asked = shownDialog(settings);
        assertEquals(settings.getString(R.string.tts_test_notice_content), asked.content);
        // Confirming that the voice was heard turns voice on.
        click(asked.getView().findViewById(R.id.personal_dialog_ok));
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false));
    }

    @Test
    public void unheardTestVoiceWithoutEngineOffersTheDownload() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.voice_option_test));
        initTts(); // the engine lacks the language: the question comes at once

        // Saying no turns voice off and then shows the next question in place of the first.
        click(shownDialog(settings).getView().findViewById(R.id.personal_dialog_cancel));
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true));
        TTSDialog download = shownDialog(settings);
        assertEquals(settings.getString(R.string.tts_notice_download_engine_content), download.content);
        click(download.getView().findViewById(R.id.personal_dialog_ok));
        // With no engine installed, the offer opens the engine's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts",
                nextStarted().getDataString());
    }

    @Test
    public void unheardTestVoiceWithEngineOffersEngineAndVoiceData() {
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.google.android.tts";
        // With the engine installed, the second question offers the speech settings instead of the
        // download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        SettingActivity settings = openSettings();

        click(settings.findViewById(R.id.voice_option_test));
        initTts();
        click(shownDialog(settings).getView().findViewById(R.id.personal_dialog_cancel));
        TTSDialog select = shownDialog(settings);
        assertEquals(settings.getString(R.string.tts_notice_select_engine_content), select.content);
        click(select.getView().findViewById(R.id.personal_dialog_ok));
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted().getAction());

        click(settings.findViewById(R.id.voice_option_test));
        initTts();
        click(shownDialog(settings).getView().findViewById(R.id.personal_dialog_cancel));
        // Declining both questions leads to the engine's voice-data installer.
        click(shownDialog(settings).getView().findViewById(R.id.personal_dialog_cancel));
        assertEquals("com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity",
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutOpensPolicyAndTerms() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.layout_about_us));
        AboutUsActivity about = follow(AboutUsActivity.class);

        click(about.findViewById(R.id.tv_privacy_policy));
        PrivacyActivity policy = follow(PrivacyActivity.class);
        // The policy row and the terms row both open the same web screen, each with its own URL
        // loaded.
        assertEquals(settings.getString(R.string.privacy_url),
                shadowOf((WebView) policy.findViewById(R.id.browser_web)).getLastLoadedUrl());

        click(about.findViewById(R.id.tv_end_agreement));
        PrivacyActivity terms = follow(PrivacyActivity.class);
        assertEquals(settings.getString(R.string.end_agreement_url),
                shadowOf((WebView) terms.findViewById(R.id.browser_web)).getLastLoadedUrl());
    }

    @Test
    public void pageShareAndRateOpenTheirTargets() {
        // the device's part: the SDK's init provider runs at start, normal permissions are granted, a store is installed
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                "bodybuilding.abs.fitness.sixpack.chest.FacebookInitProvider");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        SettingActivity settings = openSettings();

        click(settings.findViewById(R.id.layout_facebook));
        // The page row opens a link on the site's host.
        assertEquals("www.facebook.com", nextStarted().getData().getHost());

        click(settings.findViewById(R.id.layout_share));
        Intent share = nextStarted();
        // Share goes through the SDK's own activity, with the link in the arguments bundle.
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        assertEquals("http://link.example/share", share.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")
                .getBundle("params").getString("link"));

        click(settings.findViewById(R.id.layout_rate_us));
        // Rate uses the store address built from the app's package name.
        assertEquals("market://details?id=bodybuilding.abs.fitness.sixpack.chest", nextStarted().getDataString());
    }

    private static SettingActivity openSettings() {
        // the intent the home menu's settings row starts
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    private static Intent nextStarted() {
        // Takes one started intent each time it is called; null when nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Idles so work posted during the new screen's setup has run before it is used.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ShadowTextToSpeech initTts() {
        // Runs the init callback of the speech engine created last with SUCCESS, since the test
        // has to complete that callback itself.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        return tts;
    }

    private static <T extends DialogFragment> T shownDialog(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Returns the most recently added fragment without a type check; on an empty list the get
        // throws.
        return (T) fragments.get(fragments.size() - 1);
    }

    private static void pickTime(ReminderActivity reminder, int hour, int minute) {
        click(reminder.findViewById(R.id.tv_reminder_time));
        // The wheel positions equal the values, so hour 7 and minute 30 select positions 7 and 30
        // and are shown as 07:30.
        TimePickFragment picker = shownDialog(reminder);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_hour)).setSelectedItemPosition(hour);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_minute)).setSelectedItemPosition(minute);
        click(picker.getView().findViewById(R.id.tv_ok));
    }
}
