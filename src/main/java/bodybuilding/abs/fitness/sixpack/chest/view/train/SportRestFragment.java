/*
 * Runs the rest screen shown between workout actions. It reads the rest length and the next action
 * from the shared TrainState singleton, starts a countdown in RestPresenter, and mirrors that
 * countdown on the circular progress view. It also shows the next action's name and picture, and
 * any native ad the hosting SportMainActivity has loaded. The presenter reports each tick through
 * updateCountdown, which stores the remaining time in mRestTime so that onResume and onAddTime
 * restart from that value. finishRest, skip and back all go through the activity's back handling.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ActionListFragment;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Index;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.IntHolder;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionDetailContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.config.Icons;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.RestPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;
import bodybuilding.abs.fitness.sixpack.chest.widget.CircleProgressAndTextView;

import com.app.back.handler.FragmentBackHandler;

import butterknife.BindView;
import butterknife.OnClick;

public class SportRestFragment extends ActionListFragment implements
		FragmentBackHandler, ActionDetailContract.RestView {
	@BindView(R.id.tv_workout_rest_progress)
	CircleProgressAndTextView mCircleProgressTv;

	@BindView(R.id.tv_next_action_info)
	TextView mNextActionTv;

	@BindView(R.id.fiv_action)
	ImageView mActionFiv;

	@BindView(R.id.iv_music_switch)
	ImageView mMusicSwitchIv;

	@BindView(R.id.native_layout)
	FrameLayout mNativeLayout;

	/**
	 * Read only in onBackKeyPressed; while false, the stop phrase is spoken there.
	 */
	private boolean mStopped;
	/**
	 * mInitialRestTime is the rest length taken from TrainState; mRestTime is the time remaining,
	 * changed by updateCountdown ticks and by onAddTime.
	 */
	private int mInitialRestTime = 0, mRestTime = 0;

	private SportsAction mAction;

	@Override
	protected int getLayoutId() {
		return R.layout.app_fragment_workout_rest;
	}

	/**
	 * Copies the rest length and next action out of TrainState once, so mRestTime starts out equal
	 * to the full rest length.
	 */
	@Override
	protected void bindPresenter() {
		super.bindPresenter();
		mInitialRestTime = TrainState.getInstance().restTime;
		mAction = TrainState.getInstance().nextAction;
		mRestTime = mInitialRestTime;
	}

	@Override
	protected void initData() {

		// The start cue is spoken only for an English locale.
		if(TtsUtils.isEnglishLocale()) {
			FitnessApplication.getInstance().speak(TtsUtils.getLocalizedString(R.string.tts_workout_rest_start));
		}

		((ActionDetailContract.RestPresenter) presenter).startCountdown(mInitialRestTime);
		// The presenter timer and the progress view's animation start from the same value so they
		// stay in step, and the text is set now so the full length shows before the first tick.
		mCircleProgressTv.startCountDown(mInitialRestTime);
		mCircleProgressTv.setText(mInitialRestTime + "\"");
		try {
			// actionNumber is shown one-based, so actionNumber 2 is displayed as 3.
			String nextActionText = ResourceUtils.getStringFormatted(R.string.workout_rest_next_action_name,
					String.valueOf(TrainState.getInstance().actionNumber + 1),
					String.valueOf(TrainState.getInstance().actionCount),
					SportsActionRepository.getActionName(mAction
							.getActionId()));
			mNextActionTv.setText(nextActionText);

			Bitmap bitmap = CommonUtils.loadAssetBitmap(Icons.iconPath(mAction
					.getImagePath()));
			mActionFiv.setImageBitmap(bitmap);

			ViewUtils.updateMusicToggle(mMusicSwitchIv);

			// The ad is shown only if the activity already has it loaded; restNativeShown records
			// this so onDestroy knows to reload it.
			SportMainActivity activity = (SportMainActivity) getActivity();
            if (activity.restNativeAd.isLoaded()) {
                mNativeLayout.setVisibility(View.VISIBLE);
                activity.restNativeAd.show(mNativeLayout);
                activity.restNativeShown = true;
            }
		} catch (Exception e) {
		}
	}

	@Override
	protected Contract.Presenter createPresenter() {
		return new RestPresenter();
	}

	@Override
	public boolean onBackKeyPressed() {
		// Returning false lets the normal back handling go on, and Index(0) is posted whether or
		// not the stop phrase was spoken.
		if(!mStopped) {
			FitnessApplication.getInstance().speak(TtsUtils.getLocalizedString(R.string.tts_workout_rest_stop));
		}
		EventBusHelper.post(new Index(0));
		return false;
	}

	/**
	 * Skip takes the same path as finishRest, through the activity's back handling.
	 */
	@OnClick(R.id.view_skip)
	public void onSkip() {
		((SportMainActivity) getActivity()).onBackPressed();
	}

	@OnClick(R.id.add_time)
	public void onAddTime() {
		// extend the rest by 20 seconds
		mRestTime += 20;
		((ActionDetailContract.RestPresenter) presenter).startCountdown(mRestTime);
		mCircleProgressTv.startCountDown(mRestTime);
		mCircleProgressTv.setText(mRestTime + "\"");
	}

	@Override
	public void onDestroy() {
		((ActionDetailContract.RestPresenter) presenter).stop();
		// The activity is read after super.onDestroy to reload the rest ad, and only if
		// restNativeShown says it was shown.
		super.onDestroy();
        SportMainActivity activity = (SportMainActivity) getActivity();
        if (activity.restNativeShown) {
            activity.restNativeAd.reload();
            activity.restNativeShown = false;
        }
	}

	/**
	 * Flips the stored MusicStatic flag, which counts as true when absent, sets the toggle's
	 * selected state to match, and posts IntHolder(1) when music turns on or IntHolder(0) when it
	 * turns off.
	 */
	@OnClick(R.id.iv_music_switch)
	public void onMusicSwitch() {
		if(PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
			PrefsManager.getInstance().putBoolean("MusicStatic", false);
			mMusicSwitchIv.setSelected(false);
			EventBusHelper.post(new IntHolder(0));
		}
		else {
			PrefsManager.getInstance().putBoolean("MusicStatic", true);
			mMusicSwitchIv.setSelected(true);
			EventBusHelper.post(new IntHolder(1));
		}
	}

	/**
	 * Pausing stops only the presenter timer; mRestTime keeps the last reported value for
	 * onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		((ActionDetailContract.RestPresenter) presenter).pauseCountdown();
	}

	/**
	 * Restarts both timers from mRestTime, so a paused rest continues where it stopped; on first
	 * display this restarts from the full length again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((ActionDetailContract.RestPresenter) presenter).startCountdown(mRestTime);
		mCircleProgressTv.startCountDown(mRestTime);
		mCircleProgressTv.setText(mRestTime + "\"");
	}

	@Override
	public void finishRest() {
		((SportMainActivity) getActivity()).onBackPressed();
	}

	@Override
	public void updateCountdown(int value) {
		// Keeping mRestTime current lets onResume and onAddTime pick up from the right second.
		mRestTime = value;
		mCircleProgressTv.setText(value + "\"");
	}

	@Override
	public void speak(String text) {
		FitnessApplication.getInstance().speak(text);
	}

	@Override
	public Context getViewContext() {
		return getActivity();
	}
}
