/*
 * Runs the settings screen: a list of alarm reminders, text-to-speech test and engine options, and
 * share, rate and about links. The presenter made in createPresenter fills the list through
 * showReminders, and edits made through the adapter go back to it through saveReminders. Bus
 * events reload the list ("EVENT_REMINDER") or close the screen (any Tags). Sharing stores this
 * activity, a listener, a callback manager and a dialog on the shared FacebookShareHelper.
 * onActivityResult feeds share results to that callback manager, and onDestroy clears the helper's
 * fields if they still point here.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.dialog.TTSDialog;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.ReminderAdapter;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract;
import bodybuilding.abs.fitness.sixpack.chest.setting.presenter.AlarmListPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.ActivityStarter;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.FacebookShareHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.StoreLauncher;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseMvpActivity implements ReminderListContract.View2 {

    @BindView(R.id.common_toolbar)
    Toolbar                      mToolbar;
    @BindView(R.id.rv_reminder_list)
    RecyclerView mReminderRv;

    /**
     * Stays null until initReminderList runs from initData, which is why showReminders checks it
     * before pushing data.
     */
    private ReminderAdapter      adapter;

    /**
     * The click and change listeners both read this field, so an adapter position indexes into it
     * and a save writes back exactly what is shown.
     */
    List<AlarmReminder> reminders = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.app_activity_voice_option;
    }

    /**
     * The add button passes null here, so the extra sent to ReminderActivity may be null.
     */
    public final void openReminder(AlarmReminder reminder) {
        Intent intent = new Intent(this, ReminderActivity.class);
        intent.putExtra("KEY_REMINDER", reminder);
        startActivity(intent);
    }

    @Override
    public final void showReminders(List<AlarmReminder> reminderList) {
        // The list is refilled in place rather than replaced. If this runs before initData, the
        // items are still kept and reach the adapter when initReminderList passes this list to it.
        reminders.clear();
        reminders.addAll(reminderList);
        if (adapter != null) adapter.setReminders(reminders);
    }

    @Override
    protected final void initData() {
        // The toolbar and status bar are set up before the list, and the list needs the
        // mReminderRv field bound before it is touched.
        setupToolbar(mToolbar, R.string.common_setting);
        setTransparentStatusBar();
        initReminderList();
    }

    private void initReminderList() {
        mReminderRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReminderAdapter();
        adapter.setReminders(reminders);
        mReminderRv.setHasFixedSize(true);
        mReminderRv.setNestedScrollingEnabled(false);
        // Expects the adapter's positions to match this list. For example, a tap on row 2 opens
        // reminders.get(2).
        adapter.listener = (position, view) -> openReminder(reminders.get(position));
        // Any change saves the whole current list, not just the item that changed.
        adapter.changeListener = () -> {
            ((ReminderListContract.Presenter) presenter).saveReminders(reminders);
        };
        mReminderRv.setAdapter(adapter);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final Contract.Presenter createPresenter() {
        return new AlarmListPresenter();
    }

    @Override
    public final void showTestNotice() {
        // A chain of up to two dialogs. OK stores the TTS flag as true. Cancel stores it as false,
        // then offers engine settings if an engine is installed or a store download if none is.
        TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
        dialog.content = getString(R.string.tts_test_notice_content);
        dialog.okText = getString(R.string.common_dialog_positive_btn);
        dialog.cancelText = getString(R.string.common_dialog_negative_btn);
        dialog.okListener = () -> {
            // Use TTS
            PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
        };
        dialog.cancelListener = () -> {
            // Do not use TTS
            PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
            // In this branch, OK opens the TTS settings screen and cancel opens the voice data
            // install screen.
            if (TtsUtils.isTtsInstalled()) {
                TTSDialog selectDialog = TTSDialog.newInstance(getSupportFragmentManager());
                selectDialog.content = getString(R.string.tts_notice_select_engine_content);
                selectDialog.okText = getString(R.string.tts_notice_select_engine_action);
                selectDialog.cancelText = getString(R.string.tts_had_selected);
                selectDialog.okListener = () -> {
                    TtsUtils.openTtsSettings(SettingActivity.this);
                };
                selectDialog.cancelListener = () -> {
                    TtsUtils.openVoiceDataInstall(SettingActivity.this);
                };
                selectDialog.showDialog();
            } else {
                // No cancelListener is set on this dialog, so its cancel button triggers nothing
                // here.
                TTSDialog downloadDialog = TTSDialog.newInstance(getSupportFragmentManager());
                downloadDialog.content = getString(R.string.tts_notice_download_engine_content);
                downloadDialog.okText = getString(R.string.tts_notice_download_engine_action);
                downloadDialog.cancelText = getString(R.string.tts_had_selected);
                downloadDialog.okListener = () -> {
                    TtsUtils.openTtsStore(SettingActivity.this);
                };
                downloadDialog.showDialog();
            }
        };
        dialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookShareHelper helper = FacebookShareHelper.getInstance();
        // callbackManager is only created in onClickShare, so before the first share there is
        // nothing to forward.
        if (null != helper.callbackManager) {
            helper.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The toolbar's up arrow behaves exactly like the back key. Every other item falls through
        // to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Subscribe
    public void onReceive(String event) {
        // Every other string is ignored. TextUtils.equals also tolerates a null event.
        if (TextUtils.equals(event, "EVENT_REMINDER")) {
            ((ReminderListContract.Presenter) presenter).showAlarms();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The shared helper lets go of this screen, its listener and its dialog.
     */
    @Override
    protected void onDestroy() {
        FacebookShareHelper helper = FacebookShareHelper.getInstance();
        // The fields are cleared only if this activity was the last one to start a share. Another
        // screen that shared afterwards keeps its own state.
        if (helper.activity == this) {
            helper.activity = null;
            helper.listener = null;
            helper.shareDialog = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.voice_option_test)
    public void onTestClick() {
        ((ReminderListContract.Presenter) presenter).testTts();
    }

    @OnClick(R.id.voice_option_download_engine)
    public void onEngineDownloadClick() {
        ((ReminderListContract.Presenter) presenter).downloadEngine();
    }

    @OnClick(R.id.voice_option_select_engine)
    public void onEngineSelectClick() {
        ((ReminderListContract.Presenter) presenter).selectEngine();
    }

    @OnClick(R.id.voice_option_download_data)
    public void onDataDownloadClick() {
        ((ReminderListContract.Presenter) presenter).downloadData();
    }

    @OnClick(R.id.layout_facebook)
    public void onClickFaceBook() {
        DateUtils.openFacebookPage();
    }

    @OnClick(R.id.layout_share)
    public void onClickShare() {
        Uri uri = Uri.parse("http://link.example/share");
        FacebookShareHelper helper = FacebookShareHelper.getInstance();
        // The activity is set first because the ShareDialog below is built from helper.activity.
        helper.activity = this;
        helper.listener = new FacebookShareHelper.ShareListener() {
            @Override
            public void onSuccess() {
                Logger.logWarning(className, "OnShareSuccess");
            }

            @Override
            public void onError(String error) {
                Logger.logWarning(className, "OnShareError" + error);
            }
        };
        // A fresh callback manager is made on each click and replaces the one from before. Results
        // reach it only through onActivityResult above.
        helper.callbackManager = CallbackManager.Factory.create();
        helper.shareDialog = new ShareDialog(helper.activity);
        // The dialog reports to the helper's shareCallback through this callback manager, and not
        // directly to the listener set above.
        helper.shareDialog.registerCallback(helper.callbackManager, helper.shareCallback);
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(uri).build();
        // AUTOMATIC lets the Facebook SDK choose how to show the share UI.
        helper.shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @OnClick(R.id.layout_rate_us)
    public void onClickRateUs() {
        // Opens the store listing for the package name passed as a string.
        StoreLauncher.openAppStore("bodybuilding.abs.fitness.sixpack.chest");
    }

    @OnClick(R.id.layout_about_us)
    public void onClickAboutUs() {
        ActivityStarter.launch(this, AboutUsActivity.class, null);
    }

    /**
     * One view id is listed, and it leads to openReminder(null).
     */
    @OnClick({
                     R.id.add_reminders
             })
    public void onViewClicked() {
        openReminder(null);
    }
}
