/*
 * Runs a first-run setup screen with three wheel pickers, preselected at positions 20, 0 and 1.
 * Enter or skip stores an init flag and the third position in preferences, posts a Stats event
 * with the three positions plus the string "EVENT_SELECT_PLAN" on the bus, and finishes. As the
 * WorkoutView of a SettingInitPresenter, it loads an interstitial when a network is available and
 * reports back through stopWaiting and continueNext, or calls skipAd when offline. showContent
 * reveals the layout and disables back. Any Tags event on the bus finishes the screen, and
 * onDestroy releases the ad manager.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.first;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.InterstitialAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Stats;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.presenter.init.SettingInitPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.PickerOptions;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化设置界面
 */
public class LauncherActivity extends BaseMvpActivity implements WorkoutContract.WorkoutView {

    @BindView(R.id.launcher_hour_pick)
    public WheelPicker mHourPick;
    @BindView(R.id.launcher_time_pick)
    public WheelPicker mTimePick;
    @BindView(R.id.launcher_name_pick)
    public WheelPicker mNamePick;
    @BindView(R.id.launcher_first_layout)
    public ConstraintLayout mFirstLayout;
    private List<String> hourOptions;
    private List<String> timeOptions;
    private List<String> nameOptions;
    /**
     * Back works until showContent clears this flag, and nothing in this class sets it true again.
     */
    private boolean backAllowed = true;
    private InterstitialAdsManager interstitialAd;

    @Override protected final int getLayoutId() {
        return R.layout.app_activity_launcher;
    }

    @Override protected final void bindPresenter() {
        super.bindPresenter();
        // The ad ids come from the splash_inter array. The manager is used by loadAdThenContinue
        // and is released and nulled in onDestroy.
        interstitialAd = new InterstitialAdsManager(this, getResources().getStringArray(R.array.splash_inter));
        hourOptions = PickerOptions.getHourOptions();
        timeOptions = PickerOptions.getTimeOptions();
        List<String> list = new ArrayList<>();
        list.add("Never");
        list.add("Sometimes");
        list.add("Often");
        // Positions are 0 "Never", 1 "Sometimes" and 2 "Often". The chosen position, not the text,
        // is what saveSetupAndFinish stores.
        nameOptions = list;
    }

    @Override protected final void initData() {
        checkNavigationBar(this);
        followEnabled = false;
        appForeground = false;
        mHourPick.setData(hourOptions);
        // These default positions match the 20, 0, 1 that clickSkip passes, so skipping saves the
        // same values as entering with untouched pickers.
        mHourPick.setSelectedItemPosition(20);
        mTimePick.setData(timeOptions);
        mTimePick.setSelectedItemPosition(0);
        mNamePick.setData(nameOptions);
        mNamePick.setSelectedItemPosition(1);
    }

    @OnClick(R.id.launcher_enter_img) public void clickEnter() {
        // Passes the pickers' current positions, not their strings, so the saved values are
        // indexes into the option lists built in bindPresenter.
        saveSetupAndFinish(mHourPick.getCurrentItemPosition(), mTimePick.getCurrentItemPosition(), mNamePick.getCurrentItemPosition());
    }

    @OnClick(R.id.launcher_skip_tv) public void clickSkip() {
        saveSetupAndFinish(20, 0, 1);
    }

    /**
     * Example for skip: the flag is written as true, GUIDE_PAGE gets 1, and the Stats event
     * carries count 20, total 0 and peak 1. Preferences are written before the two bus posts, and
     * finish comes last.
     */
    private void saveSetupAndFinish(int periodId, int timeId, int workoutDifficultId) {
        PrefsManager.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        PrefsManager.getInstance().putInt("GUIDE_PAGE", workoutDifficultId);
        Stats stats = new Stats();
        stats.count = periodId;
        stats.total = timeId;
        stats.peak = workoutDifficultId;
        stats.lastUpdated = 1L;
        EventBusHelper.post(stats);
        EventBusHelper.post("EVENT_SELECT_PLAN");
        finish();
    }

    @Override public final Context getViewContext() {
        return this;
    }

    @Override public final void showContent() {
        // Once the content is visible, onBackPressed ignores back for the rest of this activity's
        // life.
        backAllowed = false;
        mFirstLayout.setVisibility(View.VISIBLE);
    }

    @Override public final void closeScreen() {
        finish();
    }

    /**
     * Offline, only skipAd is called. Online, onLoaded stops the waiting and shows the ad, while a
     * close or a failed load both stop the waiting and call continueNext. Every callback checks
     * presenter for null before casting it.
     */
    @Override public final void loadAdThenContinue() {
        if (NetworkChecker.isNetworkAvailable(FitnessApplication.getInstance())) {
            interstitialAd.load(new InterstitialAdsManager.Listener() {
                @Override
                public final void onLoaded() {
                    if (presenter != null) {
                        ((WorkoutContract.WorkoutViewPresenter) presenter).stopWaiting();
                    }
                    if (interstitialAd != null) {
                        // interstitialAd is null after onDestroy, so a load that completes late
                        // does not show the ad.
                        interstitialAd.show();
                    }
                }

                @Override
                public final void onClosed() {
                    if (presenter != null) {
                        ((WorkoutContract.WorkoutViewPresenter) presenter).stopWaiting();
                        ((WorkoutContract.WorkoutViewPresenter) presenter).continueNext();
                    }
                }

                @Override
                public final void onFailed() {
                    if (presenter != null) {
                        ((WorkoutContract.WorkoutViewPresenter) presenter).stopWaiting();
                        ((WorkoutContract.WorkoutViewPresenter) presenter).continueNext();
                    }
                }
            });
        } else {
            if (presenter != null) {
                ((WorkoutContract.WorkoutViewPresenter) presenter).skipAd();
            }
        }
    }

    @Override protected final Contract.Presenter createPresenter() {
        return new SettingInitPresenter();
    }

    @Override public void onBackPressed() {
        // Back is swallowed once showContent has run.
        if (backAllowed) {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Nulling after destroy makes the null check in onLoaded skip show() on a destroyed
        // manager.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }
}
