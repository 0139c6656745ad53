/*
 * Shows a 28-day training plan selected by the EXTRA_COURSE_TYPE intent extra, with a banner of
 * two swipeable pages: the current day's exercises and a week/day stage grid. The presenter's
 * loadCourseInfo supplies a DayModel that findCourse turns into a SportsCourse. startCourse caches
 * that course's actions and training state and then launches SportMainActivity. Stored preferences
 * drive level and progress, one-time analytics flags and the install prompt. Back presses may open
 * an install dialog or a workout exit dialog before leaving. Bus events can rebuild the pages,
 * finish the screen or record a rate request.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.BannerAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CoursePresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.InstallDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.RateDialog;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.course2.ActionPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.ActivityStarter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.NotificationHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.SportActionAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.StageAdapter;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportMainActivity;
import bodybuilding.abs.fitness.sixpack.chest.widget.SlidingTabLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainMainActivity extends BaseMvpActivity implements AppBarLayout
        .OnOffsetChangedListener, View.OnClickListener, CoursePresenter.CourseDetailView, StageAdapter.StageSelectListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_img)
    ImageView mCollapsingImg;
    @BindView(R.id.tl_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.home_banner)
    BGABanner mHomeBanner;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.home_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTv;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_percent)
    TextView mPercentTv;

    private DayModel courseInfo;
    private WorkoutBackDialog workoutExitDialog;

    private RateDialog rateDialog;

    private InstallDialog installDialog;

    private BannerAdsManager bannerController;

    private boolean rateRequested;

    // Course of the given day, clamped to the last day of the plan
    private static SportsCourse findCourse(DayModel courseInfo, int position) {
        // Any exception leaves the result null, for example a null DayModel or model list, a
        // negative position, or a list with 27 or fewer entries; callers then skip the course.
        SportsCourse sportsCourse = null;
        try {
            // Example: a position of 30 reads index 27, and a position of 5 reads index 5.
            sportsCourse = courseInfo.model.get(Math.min(position, 27)).sportsCourse;
        } catch (Exception e) {

        }
        return sportsCourse;
    }

    private SportActionAdapter actionAdapter;
    private StageAdapter pageAdapter;

    /**
     * Fills one banner page: position 0 gets the exercise list for the current day, position 1
     * gets the stage grid, and any other position leaves the view untouched. Each call creates a
     * fresh adapter, so calling it again on the same view replaces the old one.
     */
    private void setupStagePage(View view, DayModel info, int position) {
        if (position == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            RecyclerView stageList = view.findViewById(R.id.stage_list);
            stageList.setLayoutManager(layoutManager);
            actionAdapter = new SportActionAdapter(this);
            stageList.setItemAnimator(new DefaultItemAnimator());
            stageList.setAdapter(actionAdapter);

            SportsCourse sportsCourse = findCourse(info, info.currentPosition);
            SportsAction sportsAction;
            ArrayList<SportsAction> actions = new ArrayList<>();
            if (CommonUtils.isNotNull(sportsCourse) && CommonUtils.isNotEmpty(sportsCourse.getExercise())) {
                for (SportsItem item : sportsCourse.getExercise()) {
                    // Each exercise item is resolved to its SportsAction by id, and the item's
                    // time and rest are copied onto it, so the list keeps the course's exercise
                    // order.
                    sportsAction = SportsActionRepository.findByActionId(item.getActionId());
                    sportsAction.setTime(item.getTime());
                    sportsAction.setRest(item.getRest());
                    actions.add(sportsAction);
                }
            }
            // An empty list is set when there is no course or it has no exercises, so the page
            // shows no rows.
            actionAdapter.setData(actions);
        } else if (position == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            RecyclerView stageList = view.findViewById(R.id.stage_list);
            stageList.setLayoutManager(layoutManager);
            pageAdapter = new StageAdapter();
            stageList.setItemAnimator(new DefaultItemAnimator());
            stageList.setAdapter(pageAdapter);
            // The info and listener are assigned before notifyDataSetChanged, so the rebind reads
            // the new DayModel and sends day taps to onStageSelected.
            pageAdapter.stageInfo = info;
            pageAdapter.stageListener = this;
            pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when findCourse returns null. Otherwise it logs the start, records it through
     * the presenter, and fills CourseActionCache and TrainState before launching the training
     * screen.
     */
    private void startCourse(String startSource, int courseId) {
        SportsCourse sportsCourse = findCourse(courseInfo, courseId);
        if (CommonUtils.isNotNull(sportsCourse)) {
            List<SportsAction> list = ((CoursePresenter.CourseViewPresenter) presenter).getActions(sportsCourse);
            // The flag defaults to true and is then written false, so only the first start ever
            // reports isFirstClickGo as true.
            boolean isFirstClickGo = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
            if (isFirstClickGo) {
                PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
            }
            EventTracker.logCourseDetailStart(0, 0, startSource, isFirstClickGo);
            ((CoursePresenter.CourseViewPresenter) presenter).recordStart(sportsCourse);
            // The action list and TrainState must be filled before the launch call so the training
            // screen can read them.
            CourseActionCache.getInstance().setActions(list);
            TrainState.getInstance().course = sportsCourse;
            TrainState.getInstance().courseCalories = sportsCourse.getCalories();
            TrainState.getInstance().courseTime = (int) sportsCourse.getCourseTime();
            ActivityStarter.launch(this, SportMainActivity.class, null);
            // Only the cache's course field is cleared after the launch; the action list set above
            // stays in the cache.
            CourseActionCache.getInstance().course = null;
        }
    }

    /**
     * The course type picks the plan that loadCourseInfo and DayRecordRepository use. It defaults
     * to 0 and is taken from the intent in bindPresenter, so it must be set before course info is
     * loaded.
     */
    private int courseType = 0;

    @Override
    protected final int getLayoutId() {
        return R.layout.app_activity_train_main;
    }

    @Override
    protected final void bindPresenter() {
        super.bindPresenter();
        if (CommonUtils.isNotNull(getIntent())) {
            courseType = getIntent().getIntExtra("EXTRA_COURSE_TYPE", 0);
        }
    }

    /**
     * Reads the zero-based level from GUIDE_PAGE and shows it plus one. Progress is courseDay / 28
     * as a truncated percent; for example, day 7 gives 25% and day 10 gives 35.71, shown as 35%.
     */
    private void refreshProgress() {
        int level = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        mLevelTv.setText(ResourceUtils.getStringFormatted(R.string.tool_level_title, level + 1));
        DayRecord dayRecord = DayRecordRepository.findByTypeAndDifficulty(courseType, level);
        if (CommonUtils.isNotNull(dayRecord)) {
            int progress = (int) (dayRecord.getCourseDay() / 28.0F * 100.0F);
            mProgressBar.setProgress(progress);
            mPercentTv.setText(new StringBuilder().append(progress).append("%").toString());
        } else {
            mProgressBar.setProgress(0);
            mPercentTv.setText("0%");
        }
        // With no record the day counts as 0, so the title shows 28 days left; day 10 shows 18.
        int day = dayRecord == null ? 0 : dayRecord.getCourseDay();
        switch (courseType) {
            case 0:
                mToolbarTv.setText(ResourceUtils.getStringFormatted(R.string.days_left, 28 -
                        day));
                break;
            case 1:
                mToolbarTv.setText(ResourceUtils.getStringFormatted(R.string.days_left, 28 -
                        day));
                break;
            // Course types other than 0 and 1 leave the toolbar title unchanged.
            default:
                break;

        }
    }

    /**
     * Both page views are kept so onReceiveCompleteCourseInfo can rebuild the same banner pages in
     * place.
     */
    private View firstPageView, secondPageView;

    @Override
    protected final void initData() {
        // On API 21 and above, content is laid out behind a transparent status bar so the
        // collapsing image reaches the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setSupportActionBar(mToolbar);

        workoutExitDialog = new WorkoutBackDialog();
        this.workoutExitDialog.listener = new TrainMainDialogClickListener(this);

        installDialog = new InstallDialog();
        installDialog.clickListener = new TrainMainStartCourseClickListener(this);
        // Dismissing the install dialog clears IS_FIRST_OPEN_INSTALL, so onBackPressed will not
        // offer it again.
        installDialog.dismissListener = () -> PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);

        courseInfo = ((CoursePresenter.CourseViewPresenter) presenter).loadCourseInfo(courseType);
        LayoutInflater inflater = LayoutInflater.from(this);

        mCollapsingImg.setImageResource(courseInfo.bgId);

        firstPageView = inflater.inflate(R.layout.item_recycler_layout, null);
        setupStagePage(firstPageView, courseInfo, 0);
        secondPageView = inflater.inflate(R.layout.item_recycler_layout, null);
        setupStagePage(secondPageView, courseInfo, 1);

        List<View> viewList = new ArrayList<>();
        viewList.add(firstPageView);
        viewList.add(secondPageView);
        mHomeBanner.setData(viewList);
        // A limit of 2 keeps both pages alive while swiping, so neither list is rebuilt when it
        // goes off screen.
        mHomeBanner.getViewPager().setOffscreenPageLimit(2);
        mHomeBanner.setAutoPlayAble(false);
        String[] strings = FitnessApplication.getInstance().getResources().getStringArray(R.array
                .home_tab_name);

        // There must be one tab title per banner page (two here).
        mTabLayout.setViewPager(mHomeBanner.getViewPager(), strings);
        mTabLayout.setCurrentTab(0);
        mHomeBanner.setCurrentItem(0);
        // firstStart starts true per activity instance, so page_home is tracked once per instance
        // even if initData runs again.
        if (firstStart) {
            firstStart = false;
            boolean isFirstUser2HomePage = PrefsManager.getInstance().getBoolean
                    ("FIRST_START_HOME", true);
            if (isFirstUser2HomePage) {
                PrefsManager.getInstance().putBoolean("FIRST_START_HOME", false);
            }

            int courseNum = courseInfo.currentLevel;
            int courseId = courseInfo.currentPosition;

            String courseName = SportsCourseRepository.getCourseName(courseNum);
            // COURSE_ID is reported as the previousIndex of the current position, converted to a
            // string.
            String courseIndex = String.valueOf(SportsCourseRepository.previousIndex(courseId));
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", courseNum);
            params.put("COURSE_NAME", courseName);
            params.put("COURSE_ID", courseIndex);
            params.put("USER_CLICK_FIRST", isFirstUser2HomePage);

            EventTracker.trackEvent("page_home", params);
        }

        refreshProgress();
        bannerController = new BannerAdsManager(this,
                getResources().getStringArray(R.array.all_banner));
        bannerController.load(new BannerAdsManager.Listener() {
            @Override
            public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerController.show(mBannerLayout);
                // The padding is set in a posted runnable so it uses the banner layout's height
                // after the ad view has been laid out, keeping the pages clear of the ad.
                mBannerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mHomeBanner.setPadding(0, 0, 0, mBannerLayout.getHeight());
                    }
                });
            }

            @Override
            public void onFailed() {
                // On failure the ad area is hidden and the bottom padding is reset to 0.
                mBannerLayout.setVisibility(View.GONE);
                mHomeBanner.setPadding(0, 0, 0, 0);
            }
        });
    }

    private boolean firstStart = true;

    /**
     * The dialog and its fragment manager are created only on the first call, but a new click
     * listener is attached each time before the dialog is shown.
     */
    @Override
    public final void showRateDialog() {
        if (rateDialog == null) {
            rateDialog = new RateDialog();
            rateDialog.setFragmentManager(getSupportFragmentManager());
        }
        this.rateDialog.clickListener = new TrainMainResetClickListener(this);
        this.rateDialog.showDialog();
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final Contract.Presenter createPresenter() {
        return new ActionPresenter();
    }

    /**
     * The course index is (week - 1) * 7 + day; for example, week 2 day 3 gives 10. Day 7 is
     * ignored. With currentPosition 5, week 1 day 6 gives 6, which is greater than 5, so the
     * dialog asks to finish previous days and its button shows day 6. Week 1 day 5 starts course
     * index 5.
     */
    @Override
    public final void onStageSelected(int week, int day, DayModel info) {
        int currentPosition = info.currentPosition;
        int courseCount = (week - 1) * 7 + day;
        if (day != 7) {
            if (courseCount > currentPosition) {
                String confirmText = ResourceUtils.getStringFormatted(R.string.app_back_dialog_btn, String.valueOf(info.currentPosition +
                        1));
                // The prompt is shown only when it is not already showing. The content field is
                // set for later creation, and also pushed to contentView if that view already
                // exists.
                if (installDialog != null && !installDialog.isShowing()) {
                    installDialog.setButtonText(confirmText);
                    String content = installDialog.content = FitnessApplication.getInstance().getString(R.string
                            .please_finish_previous);
                    if (installDialog.contentView != null) {
                        installDialog.contentView.setText(content);
                    }
                    installDialog.show(getSupportFragmentManager(), "");
                }
            } else {
                startCourse("item", (week - 1) * 7 + day);
            }
        }
    }

    /**
     * Package-private: switches off followEnabled, and onStart switches it back on.
     */
    final void disableFollow() {
        followEnabled = false;
    }

    /**
     * Starts the current day's course tagged with the source "back", the same as the go button but
     * with a different analytics source.
     */
    final void startCourseFromBack() {
        startCourse("back", courseInfo.currentPosition);
    }

    /**
     * Set true once the exit dialog has been shown; while it is true, back presses skip both
     * dialogs and use the default handling.
     */
    boolean workoutDialogShown = false;

    /**
     * Back handling is checked in order. First comes the install dialog, while
     * IS_FIRST_OPEN_INSTALL is true, no record exists in the period, and neither the exit dialog
     * nor an ad is showing. Next comes the exit dialog, when the current period has no records and
     * a first alarm time exists. Otherwise the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        boolean inPeriodRecord = CourseRecordRepository.hasRecordInPeriod();
        boolean isAdShowing = FitnessApplication.isAdShowing();
        Logger.logWarning("onKeyUp", String.valueOf(isAdShowing));
        List<CourseRecord> records = CourseRecordRepository.loadCurrentPeriod();
        if (PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true) &&
                !installDialog.isDetached() &&
                !inPeriodRecord && !workoutDialogShown && !isAdShowing) {
            installDialog.show(getSupportFragmentManager(), "");
            installDialog.setButtonText(ResourceUtils.getStringFormatted(R.string
                    .app_back_dialog_btn, "1"));
        } else if (!workoutDialogShown && !isAdShowing &&
                (records == null || records.size() == 0)) {
            int[] remindTime = AlarmRepository.getFirstTime();
            if (remindTime != null) {
                workoutExitDialog.show(getSupportFragmentManager(), "");
                workoutDialogShown = true;
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                String secondButtonText = ResourceUtils.getStringFormatted(R.string
                        .workout_back_dialog_two_btn, AlarmRepository.formatTime(remindTime));
                // Compares the current hour and minute with the reminder time; for example, with a
                // reminder of 20:30, 19:45 keeps the text naming that time, while 20:30 or any
                // later time switches to the one-button text.
                if (hour > remindTime[0]) {
                    secondButtonText = FitnessApplication.getInstance().getString(R.string
                            .workout_back_dialog_one_btn);
                } else if (hour == remindTime[0]) {
                    if (minute >= remindTime[1]) {
                        secondButtonText = FitnessApplication.getInstance().getString(R.string
                                .workout_back_dialog_one_btn);
                    }
                }
                workoutExitDialog.setAboveText(secondButtonText);
                workoutExitDialog.setContent(FitnessApplication.getInstance().getString(R.string
                        .workout_back_dialog_content));
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any dialog still added when the screen returns is dismissed so it is not left over a
     * restarted screen, and followEnabled is switched on again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (workoutExitDialog != null && workoutExitDialog.isAdded()) {
            workoutExitDialog.dismiss();
        }
        if (installDialog != null && installDialog.isAdded()) {
            installDialog.dismiss();
        }
        this.followEnabled = true;
    }

    /**
     * Clearing IS_FIRST_OPEN_INSTALL limits the back-press install prompt to the first lifetime of
     * this screen. The banner controller is released, the notification is cancelled and the global
     * ad-showing flag is reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        if (bannerController != null) {
            bannerController.clearListener();
            bannerController.destroy();
            bannerController = null;
        }
        NotificationHelper.cancelNotification(this);
        FitnessApplication.setAdShowing(false);
    }

    /**
     * The back icon goes through onBackPressed so it gets the same dialog checks as the system
     * back key; the go button starts the current day's course.
     */
    @OnClick({R.id.iv_app_back, R.id.tv_go})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_back:
                onBackPressed();
                break;
            case R.id.tv_go:
                startCourse("go", courseInfo.currentPosition);
                break;
        }
    }

    /**
     * Alpha is 1 - |offset| / 80dp, capped at 1 only. An offset of half of 80dp gives 0.5, and
     * offsets of 80dp or more give 0 or less.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha = 1 - Math.abs((float) verticalOffset / ResourceUtils.dpToPx(80));
        alpha = alpha > 1 ? 1 : alpha;
        Logger.logLabelled("Naruto", alpha);
        mLevelTv.setAlpha(alpha);
        mProgressBar.setAlpha(alpha);
        mPercentTv.setAlpha(alpha);
    }

    /**
     * setIntent makes later getIntent calls return the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The offset listener is attached only while resumed and removed in onPause, so paused screens
     * get no fade updates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Only the SHOW_RATE tag sets rateRequested; other string events are ignored.
     */
    @Subscribe
    public void onReceive(String tag) {
        if (TextUtils.equals(tag, "SHOW_RATE")) {
            rateRequested = true;
        }
    }

    /**
     * Any Tags event closes this screen.
     */
    @Subscribe
    public void onFinishReceive(Tags tags) {
        this.finish();
    }

    /**
     * A Point event reloads the course info and rebuilds both pages on the existing views with new
     * adapters, then refreshes the level, progress and days-left text.
     */
    @Subscribe
    public void onReceiveCompleteCourseInfo(Point point) {
        this.courseInfo = ((CoursePresenter.CourseViewPresenter) this.presenter).loadCourseInfo(courseType);
        setupStagePage(firstPageView, courseInfo, 0);
        setupStagePage(secondPageView, courseInfo, 1);
        refreshProgress();
    }

}
