/*
 * Shows a course's list of exercises before training and starts the workout. bindPresenter takes
 * the course from the shared CourseActionCache, seeds TrainState, loads the actions through the
 * presenter, counts finished records and sends an analytics event, or finishes at once when
 * nothing is cached. initData uses those fields to fill the list, load an optional banner and
 * start a pulsing start button. Tapping a row opens ActionDetailsActivity at that index; tapping
 * start hands the course to TrainState and launches SportMainActivity. gotoWorkout,
 * exitWithoutSave and the Tags bus event each clear the cached course.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.BannerAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.CourseRecordDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.ActionPresenter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.SportActionAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.view.listener.ActionItemClickListener;
import bodybuilding.abs.fitness.sixpack.chest.util.ActionIndexExtra;
import bodybuilding.abs.fitness.sixpack.chest.util.ActivityStarter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseStatsCalculator;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutDetailsActivity extends BaseMvpActivity implements ActionContract.WorkoutView {

    @BindView(R.id.button_start)
    FrameLayout mStartView;
    @BindView(R.id.recycler_action)
    RecyclerView mActionRecycler;
    @BindView(R.id.training_program_back)
    ImageView mBack;
    @BindView(R.id.training_program_title)
    TextView mTitle;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;


    private SportActionAdapter actionAdapter;
    private LinearLayoutManager layoutManager;
    private SportsCourse course;
    /**
     * Actions returned by the presenter for the course; they are stored in CourseActionCache again
     * before the detail screen or the workout screen is opened.
     */
    private ArrayList<SportsAction> actions;
    private BannerAdsManager bannerAd;
    /**
     * Read from the EXTRA_WORKOUT_DETAILS_START_TYPE extra and passed only to the start analytics
     * event in gotoWorkout.
     */
    private String startType;

    private boolean isFirst;

    /**
     * Created in initData, with WorkoutDialogClickListener attached, so both of its buttons lead
     * to exitWithoutSave.
     */
    private WorkoutBackDialog workoutBackDialog;

    /**
     * The start button's endless pulse, cancelled in onDestroy.
     */
    private AnimatorSet pulse;

    /**
     * Row taps go through a debounce that shares CommonUtils.lastClickTime with any other code
     * that uses that field.
     */
    ActionItemClickListener actionItemListener = new ActionItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Ignore taps that follow the previous one within 400 ms
            long currentTimeMillis = System.currentTimeMillis();
            boolean isFastClick;
            // The reference time moves only on accepted taps. With lastClickTime 1000, a tap at
            // 1300 is dropped, and a tap at 1450 is accepted and becomes the new reference. A
            // clock reading at or below the stored time is also accepted.
            if (CommonUtils.lastClickTime < currentTimeMillis && currentTimeMillis - CommonUtils.lastClickTime < 400L) {
                isFastClick = true;
            } else {
                CommonUtils.lastClickTime = currentTimeMillis;
                isFastClick = false;
            }
            if (isFastClick) return;
            // The list is put into the cache, and the tapped position is sent separately in an
            // ActionIndexExtra.
            CourseActionCache.getInstance().setActions(actions);
            ActivityStarter.launch(WorkoutDetailsActivity.this, ActionDetailsActivity.class, new ActionIndexExtra(position));
        }
    };

    /**
     * bindPresenter and gotoWorkout cast this presenter to ActionContract.WorkoutPresenter, so it
     * must implement that interface.
     */
    @Override
    protected Contract.Presenter createPresenter() {
        return new ActionPresenter();
    }

    /**
     * Reads the launch extras and the cached course. With no course cached it only calls finish,
     * so actions and TrainState are left untouched.
     */
    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        supportPostponeEnterTransition();
        if (CommonUtils.isNotNull(getIntent())) {
            startType = getIntent().getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE");
            isFirst = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
        }
        // The course comes from the singleton cache, not from the intent, so a previous screen
        // must have stored it before this activity starts.
        course = CourseActionCache.getInstance().course;
        if (CommonUtils.isNotNull(course)) {
            Logger.logWarning(className, course.toString());
            // TrainState is seeded from the course. The course time is truncated to int for
            // courseTime.
            TrainState.getInstance().courseCalories = course.getCalories();
            TrainState.getInstance().courseTime = (int) course.getCourseTime();
            actions = ((ActionContract.WorkoutPresenter) presenter).loadActions(course);
            long id = course.getCourseId();
            // Only records with this course id and IsFinish true are counted. A null or empty
            // query result gives 0.
            List<CourseRecord> records = CourseRecordRepository.getCourseRecordDao().queryBuilder()
                    .where(CourseRecordDao.Properties.CourseId.eq(Long.valueOf(id)),
                            CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true))).build().list();
            completedCount = CommonUtils.isNullOrEmpty(records) ? 0 : records.size();

            // The flag defaults to true and is cleared right away, so USER_CLICK_FIRST is true
            // only on the first visit recorded in preferences.
            boolean isFirstStartWorkoutDetails = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS", true);
            if (isFirstStartWorkoutDetails) {
                PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS", false);
            }
            int courseType = course.getCourseType();
            int courseId = course.getCourseId();
            Map<String, Object> data = new HashMap<>();
            data.put("COURSE_TYPE", courseType);
            data.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
            data.put("COURSE_ID", courseId);
            data.put("USER_CLICK_FIRST", isFirstStartWorkoutDetails);
            EventTracker.trackEvent("page_coursedetail", data);
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_workout_details;
    }

    /**
     * Declared with an initializer of 0, which runs at construction, before bindPresenter
     * overwrites it with the finished count.
     */
    private int completedCount = 0;

    @Override
    protected void initData() {
        setTransparentStatusBar();

        workoutBackDialog = new WorkoutBackDialog();
        workoutBackDialog.listener = new WorkoutDialogClickListener(this);

        // Without a course the list and the banner are skipped, but the start button pulse below
        // still starts.
        if (CommonUtils.isNotNull(course)) {
            mTitle.setText(CourseStatsCalculator.getProgressText(course.getCourseId()));
            layoutManager = new LinearLayoutManager(FitnessApplication.getInstance());
            mActionRecycler.setLayoutManager(layoutManager);
            actionAdapter = new SportActionAdapter(this);
            mActionRecycler.setItemAnimator(new DefaultItemAnimator());
            mActionRecycler.addOnItemTouchListener(actionItemListener);
            // The adapter is given data only for a non-empty action list; otherwise it is attached
            // with whatever it holds on creation.
            if (CommonUtils.isNotEmpty(actions)) {
                actionAdapter.setData(actions);
            }
            mActionRecycler.setAdapter(actionAdapter);

            // The banner is created only when ads are enabled, so bannerAd may stay null.
            if (NetworkChecker.isAdEnabled(FitnessApplication.getInstance().adConfig)) {
                // The banner ad is tried with every ad unit in the all_banner array. On failure
                // the banner layout is hidden.
                bannerAd = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
                bannerAd.load(new BannerAdsManager.Listener() {
                    @Override
                    public void onLoaded() {
                        mBannerLayout.setVisibility(View.VISIBLE);
                        bannerAd.show(mBannerLayout);
                        // Keep the list and the start button above the banner
                        mBannerLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posting delays the getHeight reads until after the pending
                                // layout of the now-visible banner, so the padding matches its
                                // real height.
                                mActionRecycler.setPadding(0, 0, 0, mBannerLayout.getHeight());
                                mStartView.setPadding(0, 0, 0, mBannerLayout.getHeight());
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        mBannerLayout.setVisibility(View.GONE);
                    }
                });
            }

        }

        // The two scale animators play together, growing the button from 1.0 to 1.3 and back.
        // REVERSE with INFINITE repeats makes the cycle last 1200 ms out and 1200 ms back, forever
        // until cancelled.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mStartView, "scaleX", 1f, 1.3f);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mStartView, "scaleY", 1f, 1.3f);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        // Setting the duration on the set applies 1200 ms to both child animators.
        set.setDuration(1200);
        set.play(animatorX).with(animatorY);
        set.start();
        pulse = set;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * pulse is assigned only in initData, so cancel needs initData to have run. bannerAd is
     * null-checked because it exists only when ads are enabled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pulse.cancel();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Left empty, so neither the system back key nor the back icon (through onClose) closes this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.training_program_back)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Clears the cached course, sets the application's exiting flag and closes the screen. The
     * back dialog's buttons call it.
     */
    final void exitWithoutSave() {
        CourseActionCache.getInstance().course = null;
        FitnessApplication.setExiting(true);
        finish();
    }

    /**
     * Like the first-visit flag, the first-tap flag is read with a default of true and then
     * cleared, so the event reports true only once.
     */
    @OnClick(R.id.button_start)
    public void gotoWorkout() {
        boolean isFirstStartWorkoutDetailsClickGo = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
        if (isFirstStartWorkoutDetailsClickGo) {
            PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
        }
        EventTracker.logCourseDetailStart(course.getCourseType(), course.getCourseId(), startType, isFirstStartWorkoutDetailsClickGo);
        ((ActionContract.WorkoutPresenter) presenter).startWorkout(course);
        // The actions and the course are handed to CourseActionCache and TrainState before the
        // launch. The cached course is cleared afterward, leaving the course reachable through
        // TrainState.course.
        CourseActionCache.getInstance().setActions(actions);
        TrainState.getInstance().course = course;
        ActivityStarter.launch(this, SportMainActivity.class, null);
        CourseActionCache.getInstance().course = null;
        finish();
    }

    /**
     * Any Tags event delivered by the Otto bus closes this screen and clears the cached course.
     */
    @Subscribe
    public void onFinishReceive(Tags t) {
        finish();
        CourseActionCache.getInstance().course = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
