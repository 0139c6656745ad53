/*
 * Shows the end-of-workout summary screen, filling its text views and share card from the shared
 * TrainState singleton, and hands reminder handling to an AlarmSchedulePresenter that reads the
 * reminder switch through isReminderEnabled. initData first restores the window chrome, shows any
 * loaded interstitial and banner, speaks a completion line, and then either finishes the activity
 * when no course is set or fills the summary. onWorkoutLoaded later receives a TrainingSummary,
 * logs a page event, puts the burned calories into the summary and starts a one-second timer.
 * onClose, which the back key also calls, saves the reminder and opens TrainRecordingActivity. It
 * reads TrainState before clearing the action cache, resetting TrainState and finishing the
 * activity, because every summary value lives in that state.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.InterstitialAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ActionListFragment;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.contract.CourseTrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.AddWeightDiaLog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.AlarmSchedulePresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.AnimationFactory;
import bodybuilding.abs.fitness.sixpack.chest.util.AnimationUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.widget.ShareCardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SportCompleteFragment extends ActionListFragment implements InterstitialAdsManager.Listener,
		ProgressDialogFragment.OnDismissListener, CourseTrainingContract.View, com.app.back.handler.FragmentBackHandler {

	@BindView(R.id.txt_time)
	TextView mCompleteTimeTv;
	@BindView(R.id.txt_group)
	TextView mCompleteGroupTv;
	@BindView(R.id.txt_kcal)
	TextView mCompleteKcalTv;
	@BindView(R.id.share_card)
	ShareCardView mShareCard;
	@BindView(R.id.complete_type_tet)
	TextView mCompleteTypeTet;
	@BindView(R.id.complete_day_tet)
	TextView mCompleteDayTet;
	@BindView(R.id.reminder_layout)
	RelativeLayout mReminderLayout;
	@BindView(R.id.reminder_time)
	TextView mReminderTime;
	@BindView(R.id.complete_reminder_switch)
	SwitchCompat mCompleteReminderSwitch;
	@BindView(R.id.banner_layout)
	FrameLayout mBannerLayout;
	@BindView(R.id.ivLight)
	RadioButton mIvLight;
	@BindView(R.id.ivModerate)
	RadioButton mIvModerate;
	@BindView(R.id.ivHard)
	RadioButton mIvHard;

	/**
	 * Created anew on each share tap; only the latest dialog is kept.
	 */
	private BottomSheetDialog shareDialog;
	/**
	 * Holds the one-second timer from onWorkoutLoaded so onDestroyView can dispose it.
	 */
	private Disposable subscription;
	/**
	 * Copied from TrainingSummary.todayFirst and passed on as START_WITH_ANIMATION when the
	 * finished day matches the record's day.
	 */
	private boolean startWithAnimation;
	/**
	 * Starts as "0", so a summary drawn before onWorkoutLoaded shows zero calories in both the
	 * page and the share card.
	 */
	private String kcalText = "0";
	/**
	 * Null until a difficulty button is tapped; holds the localized label of the last tap.
	 */
	private String selectedDifficulty;

	/**
	 * Cancels any running animation and detaches it, so a later startAnimation starts from
	 * scratch; does nothing when no animation is set.
	 */
	private static void clearAnimation(View view) {
		final Animation anim = view.getAnimation();
		if (anim != null) {
			anim.cancel();
			view.setAnimation(null);
		}
	}

	/**
	 * Writes the same TrainState values into the page and into the share card, using kcalText for
	 * calories. It dereferences TrainState.course, so callers must first make sure a course is
	 * set.
	 */
	private void refreshSummary() {

		mCompleteTimeTv.setText(DateUtils.formatDuration(TrainState.getInstance().elapsedSeconds));
		mCompleteGroupTv.setText(String.valueOf(TrainState.getInstance().finishedActions));
		mCompleteKcalTv.setText(kcalText);

		int courseType = TrainState.getInstance().course.getCourseType();
		mCompleteTypeTet.setText(SportsCourseRepository.getCourseName(courseType));

		int day = TrainState.getInstance().courseDay;
		String dayStr = FitnessApplication.getInstance()
				.getString(R.string.complete_completion_progress_day, day);
		mCompleteDayTet.setText(dayStr);

		// The share title takes the course day as a string argument, while the page's day line
		// uses the int directly.
		mShareCard.mShareTitleTv.setText(ResourceUtils.getStringFormatted(R.string.share_card_title,
				String.valueOf(TrainState.getInstance().courseDay)));
		mShareCard.mShareTimeTv.setText(DateUtils.formatDuration(TrainState.getInstance().elapsedSeconds));
		mShareCard.mShareKcalTv.setText(ResourceUtils.getStringFormatted(R.string.share_unit_kcal, kcalText));
	}

	@Override
	public final void onLoaded() {

	}

	@Override
	public final void setReminderVisibility(int visibility) {
		mReminderLayout.setVisibility(visibility);
	}

	/**
	 * Pads each part to two digits, so hour 7 and minute 5 show as "07:05"; values that already
	 * have two or more characters are kept as they are.
	 */
	@Override
	public final void setReminderTime(int mHour, int mMinute) {
		String hour = String.valueOf(mHour);
		String minute = String.valueOf(mMinute);
		if (hour.length() < 2) {
			hour = '0' + hour;
		}
		if (minute.length() < 2) {
			minute = '0' + minute;
		}
		String timeStr = hour + ':' + minute;
		mReminderTime.setText(timeStr);
	}

	/**
	 * A null summary is ignored, which leaves kcalText at "0" and starts no timer.
	 */
	@Override
	public final void onWorkoutLoaded(TrainingSummary dataSummary) {
		if (dataSummary == null) {
			return;
		}
		startWithAnimation = dataSummary.todayFirst;

		// The stored flag defaults to true and is set to false on first read, so USER_CLICK_FIRST
		// is true only the first time this stored flag is seen.
		boolean isFirstStart = PrefsManager.getInstance().getBoolean("FIRST_START_WORKOUT_COMPLETE", true);
		if (isFirstStart) {
			PrefsManager.getInstance().putBoolean("FIRST_START_WORKOUT_COMPLETE", false);
		}
		int courseType = TrainState.getInstance().course.getCourseType();
		int courseId = TrainState.getInstance().course.getCourseId();

		Map<String, Object> map = new HashMap<>();
		map.put("COURSE_TYPE", courseType);
		map.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
		map.put("COURSE_ID", courseId);
		map.put("USER_CLICK_FIRST", isFirstStart);
		EventTracker.trackEvent("page_complete", map);

		// Set before refreshSummary so both calorie fields show the burned calories instead of the
		// initial "0".
		kcalText = String.valueOf(TrainState.getInstance().burnedCalories);
		refreshSummary();

		// Integer.parseInt throws NumberFormatException when continuousDays is null or not a whole
		// number, and that ends this method before the timer below is started.
		TrainState.getInstance().continuousDays = Integer.parseInt(dataSummary.continuousDays);

		// The timer emits once after 1000 ms and is observed on the main thread, so the share card
		// is touched on the UI thread; keeping the Disposable lets onDestroyView cancel it before
		// the views are unbound.
		subscription = Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
					@Override
					public final void accept(Object object) throws Exception {
						AnimationUtils.clearAnimation(mShareCard);
					}
				});
		Logger.logLabelled(tag, dataSummary);
	}

	@Override
	public final void onClosed() {

	}

	@Override
	public final void onFailed() {

	}

	@Override
	public final void onDialogDismiss() {

	}

	/**
	 * Returns the host activity, which is null while the fragment is detached.
	 */
	@Override
	public final Context getViewContext() {
		return getActivity();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.app_fragment_workout_complete;
	}

	@Override
	protected final void bindPresenter() {
		super.bindPresenter();
	}

	/**
	 * Runs the page setup; the course check decides whether the summary is drawn or the activity
	 * is closed.
	 */
	@Override
	protected final void initData() {
		// Leave fullscreen mode so the status bar shows again
		BaseActivity activity = (SportMainActivity) getActivity();
		// Clearing FLAG_FULLSCREEN in the attributes and then FLAG_LAYOUT_NO_LIMITS lets content
		// be laid out below the status bar again.
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		activity.getWindow().setAttributes(attributes);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		((SportMainActivity) getActivity()).hideNavigationBar();
		((SportMainActivity) getActivity()).showNavigationBar();

		// The interstitial is shown only when it exists and has loaded; this fragment is set as
		// its listener first, so the ad reports back here, where those callbacks do nothing.
		SportMainActivity adsActivity = (SportMainActivity) getActivity();
		if (adsActivity.endInterAd != null && adsActivity.endInterAd.isLoaded()) {
			adsActivity.endInterAd.listener = this;
			adsActivity.endInterAd.show();
		}
		if (((SportMainActivity) getActivity()).isBannerReady()) {
			// Move the banner ad into this page's container
			SportMainActivity bannerActivity = (SportMainActivity) getActivity();
			FrameLayout bannerLayout = this.mBannerLayout;
			// The ready and details containers are emptied before completeContainer is pointed at
			// this page's bannerLayout, so the banner is placed only in this page's container.
			if (bannerActivity.readyContainer != null) {
				// A view can have only one parent, so the other screens' containers are cleared
				// before the banner goes into this page's container.
				bannerActivity.readyContainer.removeAllViews();
			}
			if (bannerActivity.detailsContainer != null) {
				bannerActivity.detailsContainer.removeAllViews();
			}
			bannerActivity.completeContainer = bannerLayout;
			bannerActivity.completeContainer.setVisibility(View.VISIBLE);
			bannerActivity.bannerAd.show(bannerActivity.completeContainer);
		}

		// Speech started here is stopped in onStop.
		String ttsText = getResources().getString(R.string.tts_workout_complete);
		FitnessApplication.getInstance().speak(ttsText);

		// Without a course the summary cannot be drawn, so the action cache and TrainState are
		// cleared and the activity closes.
		if (TrainState.getInstance().course == null) {
			CourseActionCache.getInstance().clearActions();
			TrainState.getInstance().reset();
			((SportMainActivity) getActivity()).finish();
		} else {
			refreshSummary();

			// A nonzero result from checkExistingReminder turns the switch on before the presenter
			// is asked to load the current time.
			if (((CourseTrainingContract.Presenter) presenter).checkExistingReminder() != 0) {
				mCompleteReminderSwitch.setChecked(true);
				((CourseTrainingContract.Presenter) presenter).loadCurrentTime();
			}
		}
	}

	/**
	 * Any exception from the base load is treated as fatal for this screen: cached actions and
	 * TrainState are cleared and the activity is finished.
	 */
	@Override
	protected final void loadData() {
		try {
			super.loadData();
		} catch (Exception e) {
			CourseActionCache.getInstance().clearActions();
			TrainState.getInstance().reset();
			((SportMainActivity) getActivity()).finish();
		}
	}

	@Override
	public final boolean isReminderEnabled() {
		return mCompleteReminderSwitch.isChecked();
	}

	@Override
	protected final Contract.Presenter createPresenter() {
		return new AlarmSchedulePresenter();
	}

	/**
	 * Returning true consumes the back press after onClose has navigated away.
	 */
	@Override
	public final boolean onBackKeyPressed() {
		onClose();
		return true;
	}

	/**
	 * Opens the weight dialog and logs the tap; a success toast appears only when the bus delivers
	 * "UPDATE_WEIGHT_DIALOG" to onReceive.
	 */
	@OnClick(R.id.complete_current_layout)
	public void onClickCurrentLayout() {
		AddWeightDiaLog weightDiaLog = new AddWeightDiaLog();
		weightDiaLog.show(getFragmentManager(), "");
		EventTracker.trackSimpleEvent("CLICK_COMPLETE_WEIGHT");
	}

	@OnClick(R.id.iv_toolbar_share)
	public void onClickShare(View view) {
		// Each share button gets its own listener class, built with this fragment.
		shareDialog = new BottomSheetDialog(getActivity());
		View contentView = View.inflate(getActivity(), R.layout.app_dialog_share_bottom, null);
		contentView.findViewById(R.id.iv_success_facebook).setOnClickListener(new FacebookShareClickListener(this));
		contentView.findViewById(R.id.ic_success_inc).setOnClickListener(new InstagramShareClickListener(this));
		contentView.findViewById(R.id.ic_success_twitter).setOnClickListener(new TwitterShareClickListener(this));
		shareDialog.setContentView(contentView);
		shareDialog.show();
	}

	@OnClick(R.id.iv_toolbar_back)
	public void onClose() {
		((CourseTrainingContract.Presenter) presenter).saveReminder();

		int courseType = TrainState.getInstance().course.getCourseType();
		// The saved record for this course type and difficulty gives its current day; for example,
		// a record day of 5 and a completed day of 5 add the extras with Point x = course type and
		// y = 5.
		int courseDay = DayRecordRepository.findByTypeAndDifficulty(
				courseType, TrainState.getInstance().course.getDifficulty()).getCourseDay();
		int completedDay = TrainState.getInstance().courseDay;
		Intent intent = new Intent(getActivity(), TrainRecordingActivity.class);

		if (courseDay == completedDay) {
			intent.putExtra("START_WITH_ANIMATION", startWithAnimation);
			Point point = new Point();
			point.y = courseDay;
			point.x = courseType;
			intent.putExtra("GO_HEALTH_PAGE", true);
			intent.putExtra("COMPLETE_COURSE", point);
		}
		// EXTRA_IS_TOP is false on both paths, whether or not the days match.
		intent.putExtra("EXTRA_IS_TOP", false);
		startActivity(intent);

		// TrainState is reset only after every value above has been read, since reset clears
		// course, day and the other training data.
		CourseActionCache.getInstance().clearActions();
		TrainState.getInstance().reset();

		((SportMainActivity) getActivity()).finish();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels a pending timer so it cannot touch mShareCard after the views are gone.
		DisposableUtils.disposeQuietly(subscription);
		// The difficulty event is sent once, on view teardown, with only the last choice and only
		// if a button was tapped.
		if (!TextUtils.isEmpty(selectedDifficulty)) {
			Map<String, Object> map = new HashMap<>();
			map.put("USER_CLICK_DIFFICULTY", selectedDifficulty);
			EventTracker.trackEvent("select_difficulty", map);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Otto delivers String events here; any other string is ignored.
	 */
	@Subscribe
	public void onReceive(String from) {
		if (TextUtils.equals(from, "UPDATE_WEIGHT_DIALOG")) {
			Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		FitnessApplication.getInstance().stopSpeech();
	}

	/**
	 * All three pulses are cleared first, so only the tapped button animates. Each tap replaces
	 * selectedDifficulty, and the latest value is sent in onDestroyView.
	 */
	@OnClick({ R.id.ivLight, R.id.ivModerate, R.id.ivHard })
	public void onViewClicked(View view) {
		clearAnimation(mIvLight);
		clearAnimation(mIvModerate);
		clearAnimation(mIvHard);

		switch (view.getId()) {
		case R.id.ivLight:
			selectedDifficulty = getString(R.string.workout_feel_light);
			mIvLight.startAnimation(AnimationFactory.createPulse());
			break;
		case R.id.ivModerate:
			selectedDifficulty = getString(R.string.workout_feel_moderate);
			mIvModerate.startAnimation(AnimationFactory.createPulse());
			break;
		case R.id.ivHard:
			selectedDifficulty = getString(R.string.workout_feel_hard);
			mIvHard.startAnimation(AnimationFactory.createPulse());
			break;
		default:
			break;

		}
	}
}
