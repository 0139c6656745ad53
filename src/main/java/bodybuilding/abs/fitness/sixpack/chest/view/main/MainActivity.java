/*
 * Runs the home screen: it shows progress for four training course types, hosts a left sliding
 * menu for navigation, and starts workouts or other screens on taps. The card values come from
 * DayRecordRepository lookups in refreshProgress, which runs once from initData and again when the
 * event bus delivers a plan-selection string or a Point event. The CourseView methods (totals,
 * update and rate dialogs, point visibility) implement CourseContract for the CoursePresenter
 * built in createPresenter, while click handlers call that presenter to fetch and save courses.
 * Back presses are intercepted to close the menu or to offer a first-open or come-back-to-workout
 * dialog before leaving.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.InstallDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.RateDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.UpdateDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.course2.CoursePresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.ActivityStarter;
import bodybuilding.abs.fitness.sixpack.chest.util.AppNavigator;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.NotificationHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SelectPlanActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.setting.SettingActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportMainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.train.TrainRecordingActivity;
import bodybuilding.abs.fitness.sixpack.chest.widget.slidingmenu.SlidingMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseMvpActivity implements View.OnClickListener, CourseContract.CourseView,
        SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener, SlidingMenu.OnDragListener {
    /**
     * True between the menu's opened and closed callbacks; onBackPressed reads it to decide
     * whether Back only closes the menu.
     */
    private boolean menuOpened;
    /**
     * Created in initData; its dismiss listener clears the IS_FIRST_OPEN_INSTALL flag, and
     * onBackPressed offers this dialog only while that flag is still true.
     */
    private InstallDialog firstOpenDialog;

    @BindView(R.id.tool_tv) TextView mToolTv;
    @BindView(R.id.progressBar_abs) ProgressBar mAbsProgressBar;
    @BindView(R.id.progressBar_chest) ProgressBar mChestProgressBar;
    @BindView(R.id.tv_percent_abs) TextView mAbsPercentTv;
    @BindView(R.id.tv_percent_chest) TextView mChestPercentTv;
    @BindView(R.id.tv_level_abs) TextView mLevelAbsTv;
    @BindView(R.id.tv_level_chest) TextView mLevelChestTv;
    @BindView(R.id.tv_level_endurance) TextView mLevelEnduranceTv;
    @BindView(R.id.tv_level_explosive) TextView mLevelExplosiveforceTv;

    @BindView(R.id.tv_circle_pro_endurance) TextView mEnduranceTv;
    @BindView(R.id.tv_circle_pro_explosiveforce) TextView mExplosiveforceTv;
    @BindView(R.id.tv_total) TextView mTotalTime;
    @BindView(R.id.tv_total_days) TextView mTotalDays;
    @BindView(R.id.iv_point) ImageView mPointImg;
    @BindView(R.id.v_shadow) View mShadow;

    /**
     * the menu's behind offset in pixels, also scales the shadow alpha while dragging
     */
    private int behindOffset;

    private SlidingMenu slidingMenu;//menu

    /**
     * Kept apart from updateDialog so that a showing forced update blocks both the optional update
     * dialog and the rate dialog.
     */
    private UpdateDialog forceUpdateDialog;
    private UpdateDialog updateDialog;
    private RateDialog rateDialog;
    private WorkoutBackDialog workoutBackDialog;
    /**
     * Set only when the workout-back dialog is shown, so the next Back press fails both dialog
     * checks and leaves the screen.
     */
    boolean exitDialogShown = false;

    /**
     * Re-reads the saved level and day records and rewrites all four cards; safe to call
     * repeatedly because every branch sets its widgets, including the no-record case.
     */
    private void refreshProgress() {
        // GUIDE_PAGE holds a zero-based level index; it is the difficulty for the abs and chest
        // lookups and is shown one-based, so 0 displays as level 1.
        int position = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        // Set current levels
        mLevelAbsTv.setText(ResourceUtils.getStringFormatted(R.string.tool_level_title, position + 1));
        mLevelChestTv.setText(ResourceUtils.getStringFormatted(R.string.tool_level_title, position + 1));

        DayRecord absDayRecord = DayRecordRepository.findByTypeAndDifficulty(0, position);
        if (CommonUtils.isNotNull(absDayRecord)) {
            // Progress is the course day over 28 as a percentage, truncated by the int cast: day
            // 10 gives 10 / 28 * 100 = 35.7, shown as 35%.
            int absProgress = (int) (absDayRecord.getCourseDay() / 28F * 100);
            mAbsProgressBar.setProgress(absProgress);
            mAbsPercentTv.setText(absProgress + "%");
        } else {
            // With no record at the current level the bar and label reset to zero, so a value from
            // an earlier level does not linger after a plan change.
            mAbsProgressBar.setProgress(0);
            mAbsPercentTv.setText("0%");
        }

        DayRecord chestDayRecord = DayRecordRepository.findByTypeAndDifficulty(1, position);
        if (CommonUtils.isNotNull(chestDayRecord)) {
            int chestProgress = (int) (chestDayRecord.getCourseDay() / 28F * 100);
            mChestProgressBar.setProgress(chestProgress);
            mChestPercentTv.setText(chestProgress + "%");
        } else {
            mChestProgressBar.setProgress(0);
            mChestPercentTv.setText("0%");
        }

        // Endurance and explosive force use types 2 and 3 at fixed difficulty 0 and show the raw
        // course day count instead of a percentage; a missing record shows 0.
        DayRecord enduranceRecord = DayRecordRepository.findByTypeAndDifficulty(2, 0);
        mEnduranceTv.setText(String.valueOf(enduranceRecord != null ? enduranceRecord.getCourseDay() : 0));

        DayRecord explosiveForceRecord = DayRecordRepository.findByTypeAndDifficulty(3, 0);
        mExplosiveforceTv.setText(String.valueOf(explosiveForceRecord != null ? explosiveForceRecord.getCourseDay() : 0));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public final void setShadowAlpha(float alpha) {
        // Zero hides the shadow view outright instead of drawing it fully transparent.
        if (alpha == 0) {
            mShadow.setVisibility(View.GONE);
        } else {
            // The alpha reaches 0.3 when the value equals behindOffset: with an offset of 330, a
            // value of -165 gives 165 / 330 * 0.3 = 0.15; abs makes either sign count the same.
            mShadow.setAlpha(Math.abs(alpha) / behindOffset * 0.3f);
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showTotals(TrainingSummary summary) {
        // A null summary shows 0 for both totals.
        mTotalTime.setText(summary == null ? "0" : summary.currentDayTime);
        mTotalDays.setText(summary == null ? "0" : summary.totalDays);
    }

    @Override
    public final void showUpdateDialog(CourseResponse content) {
        // Show update dialog
        if (forceUpdateDialog == null || !forceUpdateDialog.isShowing()) {
            if (updateDialog == null) {
                updateDialog = new UpdateDialog();
                updateDialog.setFragmentManager(getSupportFragmentManager());
            }
            updateDialog.updateUrl = content.path;
            updateDialog.content = content.content;
            updateDialog.forceUpdate = false;
            updateDialog.updateListener = new NotVisibleOnPauseClickListener(this);
            updateDialog.showDialog();
        }
    }

    @Override
    public final void setPointVisible(boolean visible) {
        mPointImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void bindPresenter() {
        super.bindPresenter();
    }

    @Override
    public final void showForceUpdateDialog(CourseResponse content) {
        // Unlike the optional dialog this always shows, with no check for other dialogs; the
        // instance is built once and reused.
        if (forceUpdateDialog == null) {
            forceUpdateDialog = new UpdateDialog();
            forceUpdateDialog.setFragmentManager(getSupportFragmentManager());
        }
        forceUpdateDialog.updateUrl = content.path;
        forceUpdateDialog.content = content.content;
        forceUpdateDialog.forceUpdate = true;
        UpdateDialog dialog = forceUpdateDialog.disableCancel();
        dialog.updateListener = new NotVisibleOnStopClickListener(this);
        dialog.showDialog();
    }

    @Override
    protected final void initData() {
        // setStatusBarColor needs API 21, so older versions keep the default status bar and layout
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mToolTv.setText(R.string.common_training);
        // Drag, open and close callbacks all come back to this activity; open and close keep
        // menuOpened in step with the menu.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setOnDragListener(this);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.3f);
        slidingMenu.setOnOpenedListener(this);
        slidingMenu.setOnClosedListener(this);
        //menu size
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 110 / 360 = 330.
        behindOffset = (outMetrics.widthPixels) * 110 / 360;
        slidingMenu.setBehindOffset(behindOffset);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setMenu(R.layout.app_layout_menu);
        // wrap the activity's content view inside the sliding menu
        slidingMenu.attachToActivity(this);
        // The menu layout's items are not bound by the view binder, so their clicks are wired here
        // to the same onClick switch.
        View menu = slidingMenu.getMenu();
        menu.findViewById(R.id.tv_total).setOnClickListener(this);
        menu.findViewById(R.id.tv_workout_record).setOnClickListener(this);
        menu.findViewById(R.id.tv_physical_date).setOnClickListener(this);
        menu.findViewById(R.id.tv_select_plan).setOnClickListener(this);
        menu.findViewById(R.id.tv_setting).setOnClickListener(this);
        // Both back-press dialogs are built once here, reused by onBackPressed and dismissed in
        // onStart.
        workoutBackDialog = new WorkoutBackDialog();
        workoutBackDialog.listener = new DialogButtonListener(this);
        firstOpenDialog = new InstallDialog();
        firstOpenDialog.dismissListener = () -> PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        // Fills the cards once at startup; later refreshes come from bus events.
        refreshProgress();
    }

    @Override
    public final void requestUpdateConfig() {
        // Posts a plain string on the event bus; this class's own onReceive does not act on that
        // tag.
        EventBusHelper.post("UPDATE_CONFIG");
    }

    @Override
    public final void showRateDialogIfNeeded() {
        // The rate prompt is held back while either update dialog is showing.
        if ((forceUpdateDialog == null || !forceUpdateDialog.isShowing()) && (updateDialog == null || !updateDialog.isShowing())) {
            if (rateDialog == null) {
                rateDialog = new RateDialog();
                rateDialog.setFragmentManager(getSupportFragmentManager());
            }
            rateDialog.clickListener = new NotVisibleClickListener(this);
            rateDialog.showDialog();
        }
    }

    @Override
    protected final Contract.Presenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    public final void onMenuOpened() {
        menuOpened = true;
    }

    @Override
    public final void onMenuClosed() {
        menuOpened = false;
    }

    @OnClick({R.id.iv_sliding_bar_layout, R.id.layout_total_min, R.id.layout_total_day,
            R.id.layout_home_abs, R.id.layout_home_chest,
            R.id.layout_home_endurance, R.id.layout_home_explosive_force,})
    @Override
    public void onClick(View v) {
        // Serves both the home cards bound by the view binder and the menu items wired in
        // initData; menu items start their screen and then toggle the menu closed.
        SportsCourse course;
        List<SportsAction> actions;
        switch (v.getId()) {
            case R.id.iv_sliding_bar_layout:
                slidingMenu.toggle();
                break;
            case R.id.layout_total_min:
                ActivityStarter.launch(this, TrainRecordingActivity.class, null);
                break;
            case R.id.layout_total_day:
                ActivityStarter.launch(this, TrainRecordingActivity.class, null);
                break;
            case R.id.layout_home_abs:
                // Abs and chest go through AppNavigator with type 0 or 1, the same types
                // refreshProgress reads for those cards.
                AppNavigator.startTrainMain(this, 0);
                break;
            case R.id.layout_home_chest:
                AppNavigator.startTrainMain(this, 1);
                break;
            case R.id.layout_home_endurance:
                // Endurance fetches course type 2 from the presenter, saves it, and stores it with
                // its actions, calories and time in the shared TrainState and CourseActionCache
                // before SportMainActivity is started.
                course = ((CourseContract.Presenter) presenter).getCourse(2);
                actions = ((CourseContract.Presenter) presenter).getActions(course);

                ((CourseContract.Presenter) presenter).saveCourse(course);
                CourseActionCache.getInstance().setActions(actions);
                TrainState.getInstance().course = course;
                TrainState.getInstance().courseCalories = course.getCalories();
                // The course time is narrowed to int by the cast.
                TrainState.getInstance().courseTime = (int) course.getCourseTime();
                ActivityStarter.launch(this, SportMainActivity.class, null);
                // Only the cache's course field is cleared after launching; the actions set above
                // stay in the cache.
                CourseActionCache.getInstance().course = null;
                break;
            case R.id.layout_home_explosive_force:
                // Same steps as the endurance card, using course type 3.
                course = ((CourseContract.Presenter) presenter).getCourse(3);
                actions = ((CourseContract.Presenter) presenter).getActions(course);

                ((CourseContract.Presenter) presenter).saveCourse(course);
                CourseActionCache.getInstance().setActions(actions);
                TrainState.getInstance().course = course;
                TrainState.getInstance().courseCalories = course.getCalories();
                TrainState.getInstance().courseTime = (int) course.getCourseTime();
                ActivityStarter.launch(this, SportMainActivity.class, null);
                CourseActionCache.getInstance().course = null;
                break;
            case R.id.tv_total:
                // The home screen is already shown; the menu just closes.
                slidingMenu.toggle();
                break;
            case R.id.tv_workout_record:
                ActivityStarter.launch(this, TrainRecordingActivity.class, null);
                slidingMenu.toggle();
                break;
            case R.id.tv_physical_date:
                ActivityStarter.launch(this, HealthActivity.class, null);
                slidingMenu.toggle();
                break;
            case R.id.tv_select_plan:
                ActivityStarter.launch(this, SelectPlanActivity.class, null);
                slidingMenu.toggle();
                break;
            case R.id.tv_setting:
                ActivityStarter.launch(this, SettingActivity.class, null);
                slidingMenu.toggle();
                break;
        }
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the main screen clears the first-open flag, so the install dialog is not offered
        // on later back presses even if it was never shown.
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        NotificationHelper.cancelNotification(this);
        FitnessApplication.setMainOpened(false);
    }

    @Subscribe
    public void onFinishReceive(Tags tag) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when an existing instance is reused, so storing the intent makes later
        // getIntent calls return the newest one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onReceive(String tag) {
        // Only these two string tags are acted on; any other string is ignored.
        if (TextUtils.equals(tag, "UPDATE_SHOW")) {
            ((CourseContract.Presenter) presenter).showPoint(true);
        } else if (TextUtils.equals(tag, "EVENT_SELECT_PLAN")) {
            refreshProgress();
        }
    }

    @Subscribe
    public void onReceiveCompleteCourseInfo(Point point) {
        // A Point event refreshes the cards and asks the presenter to reload courses.
        refreshProgress();
        ((CourseContract.Presenter) presenter).loadCourses();
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, Back only closes it.
        if (menuOpened) {
            slidingMenu.toggle();
        } else {
            boolean todayHasRecord = CourseRecordRepository.hasRecordInPeriod();
            boolean adShowing = FitnessApplication.isAdShowing();
            Logger.logWarning("onKeyUp", String.valueOf(adShowing));
            List<CourseRecord> todayRecords = CourseRecordRepository.loadCurrentPeriod();
            boolean isFirstOpenApp = PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true);
            // This branch does not set exitDialogShown, so each Back press shows the install
            // dialog again until the install flag is cleared.
            if (isFirstOpenApp && !firstOpenDialog.isDetached() && !todayHasRecord && !exitDialogShown && !adShowing) {
                firstOpenDialog.show(getSupportFragmentManager(), "");
                String s = ResourceUtils.getStringFormatted(R.string.app_back_dialog_btn, "1");
                firstOpenDialog.setButtonText(s);
            } else if (!exitDialogShown && !adShowing && (todayRecords == null || todayRecords.size() == 0)) {
                // First check today whether has record, if not
                int[] alarmTimes = AlarmRepository.getFirstTime();
                // Without a reminder alarm there is nothing to offer, and the activity closes at
                // once.
                if (alarmTimes != null) {
                    // The dialog is shown before its texts are set; the flag set next makes the
                    // following Back press exit.
                    workoutBackDialog.show(getSupportFragmentManager(), "");
                    exitDialogShown = true;
                    Calendar cal = Calendar.getInstance();
                    int curHour = cal.get(Calendar.HOUR_OF_DAY);
                    int curMin = cal.get(Calendar.MINUTE);
                    String alert = ResourceUtils.getStringFormatted(R.string.workout_back_dialog_two_btn,
                            AlarmRepository.formatTime(alarmTimes));
                    // Once today's alarm time is reached or passed the one-button text is used;
                    // otherwise the two-button text names the alarm. With an alarm at 18:30, the
                    // times 18:45 and 19:05 pick one button, while 17:50 and 18:10 keep the
                    // formatted time.
                    if (curHour > alarmTimes[0]) {
                        alert = FitnessApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                    } else if ((curHour == alarmTimes[0] && curMin >= alarmTimes[1])) {
                        alert = FitnessApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                    }
                    workoutBackDialog.setAboveText(alert);
                    workoutBackDialog.setContent(FitnessApplication.getInstance().getString(R.string.workout_back_dialog_content));
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any back-press dialog still attached is dismissed whenever the activity starts again;
        // followEnabled is then switched back on.
        if (workoutBackDialog != null && workoutBackDialog.isAdded()) {
            workoutBackDialog.dismiss();
        }
        if (firstOpenDialog != null && firstOpenDialog.isAdded()) {
            firstOpenDialog.dismiss();
        }
        followEnabled = true;
    }

    /**
     * These three methods all clear the same followEnabled flag that onStart sets.
     */
    final void setNotVisibleOnStop() {
        followEnabled = false;
    }

    final void setNotVisibleOnPause() {
        followEnabled = false;
    }

    final void setNotVisible() {
        followEnabled = false;
    }

}
