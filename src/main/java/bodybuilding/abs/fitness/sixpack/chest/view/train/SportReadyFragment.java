/*
 * Drives one exercise screen of a workout through the shared TrainState singleton, reading and
 * writing actionNumber, actionSeconds, state and related values. loadCurrentAction picks the
 * action at actionNumber, starts the presenter's countdown and refreshes the views. The presenter
 * then calls back into showCountdownStep, resetActionView and onCountdownTick. onCountdownTick
 * watches actionSeconds and, once an action is over, either moves on or adds the rest, pause or
 * complete fragment to the activity. Otto events restart or advance the workout, and the back key
 * shows a dialog that closes itself after three seconds.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ActionListFragment;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Index;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.IntHolder;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionListContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.dialog.WorkoutBackDialog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.CountdownPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.FrameAnimationLoader;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.widget.ProgressLine;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Shows the current exercise with its countdown. The user can pause, switch exercises or open the
 * exercise video; when an exercise ends the rest, pause or complete screen is opened.
 */
public class SportReadyFragment extends ActionListFragment
        implements ActionListContract.WorkoutView, com.app.back.handler.FragmentBackHandler {
    /**
     * Event strings matched in onShowBanner. TYPE_SHOW_BANNER shows the banner, and SHOW_PAUSE
     * opens the pause screen only when state is 5.
     */
    private static final String SHOW_PAUSE = "SHOW_PAUSE";
    private static final String TYPE_SHOW_BANNER = "TYPE_SHOW_BANNER";
    /**
     * The action now on screen. It is set from actions[actionNumber - 1] in loadCurrentAction and
     * copied into TrainState.currentAction, and most methods dereference it, so they rely on a
     * load having succeeded.
     */
    SportsAction currentAction;
    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;
    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;
    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.progress_workout)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_ready_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    /**
     * Set once a clicked pause has added the pause fragment, so repeated pause clicks add it only
     * once. onRestartWorkoutEvent clears it.
     */
    private boolean pauseHandled;
    /**
     * True when the current action has a non-blank unit. It selects the spoken countdown, the
     * state value 2 instead of 3, and the extra event at getTime() + 1.
     */
    private boolean isTimed;
    private AnimationDrawable animationDrawable;
    /**
     * Built in initData and reused by every back press; its click listener calls back into this
     * fragment.
     */
    private WorkoutBackDialog backDialog;
    /**
     * Keeps a second back press from queuing another auto-dismiss timer while one is still
     * waiting. It is cleared when the timer fires and in onPause.
     */
    private boolean backDialogPending;
    // rx
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The view context is the host activity, so it is null while the fragment is not attached.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_workout_ready;
    }

    @Override
    protected void bindPresenter() {
        // After the base binding, a non-empty list is passed to computeProgress. A null or empty
        // list leaves actionCount at its earlier value.
        super.bindPresenter();

        // actionCount becomes the number of actions. moveToNextAction never advances actionNumber
        // past it.
        if (CommonUtils.isNotEmpty(actions)) {
            ((ActionListContract.WorkoutPresenterContract) presenter).computeProgress(actions);

            TrainState.getInstance().actionCount = actions.size();
        }
    }

    /**
     * Handle click on the action image: opens the action's video.
     */
    @OnClick(R.id.img_action)
    public void gotoActionDetails() {
        // Passing false stops speech and the presenter and sets state 5 without adding the pause
        // fragment. A later SHOW_PAUSE event can then open the pause screen.
        pauseWorkout(false);
        Context context = getActivity();
        String videoId = currentAction.getVideoPath();
        // Tries the app-scheme link first. Only when no activity handles it does the catch fall
        // back to a web URL built from the same video id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
        }
    }

    @Override
    protected void initData() {
        // Loads with a countdown, so actionSeconds restarts at 0 and the presenter announces the
        // action.
        loadCurrentAction(true);

        backDialog = new WorkoutBackDialog();
        // Hides the navigation bar again whenever the dialog closes, including the timed
        // auto-dismiss.
        backDialog.dismissListener = new ProgressDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                ((SportMainActivity) getActivity()).hideNavigationBar();
            }
        };
        backDialog.listener = new ReadyDialogClickListener(this);
    }

    @Override
    protected Contract.Presenter createPresenter() {
        // Every presenter call in this class casts this presenter to WorkoutPresenterContract.
        return new CountdownPresenter();
    }

    @Override
    public void onDestroy() {
        // Stops the animation and the presenter before the base class tears down, so the presenter
        // is no longer running against a destroyed view.
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        ((ActionListContract.WorkoutPresenterContract) presenter).stop();
        super.onDestroy();
    }

    @Subscribe
    public void onRestartWorkoutEvent(Index position) {
        // An Index event picks how to resume. 0 advances to the next action with a countdown, and
        // 1 and 2 both restart the current action without one. Any other value only clears the
        // pause flag and resets the state.
        pauseHandled = false;
        TrainState.getInstance().state = isTimed ? 2 : 3;

        if (position.position == 0) {
            moveToNextAction();
        } else if (position.position == 1) {
            restartCurrentAction();
        } else if (position.position == 2) {
            restartCurrentAction();
        }
    }

    /**
     * @return True if the back press was handled.
     */
    @Override
    public boolean onBackKeyPressed() {
        // The dialog is shown only when this is the single added fragment. Otherwise false is
        // returned, so the caller handles the key.
        boolean handled = false;
        SportMainActivity mainActivity = (SportMainActivity) getActivity();
        if (mainActivity.countAddedFragments() == 1) {
            int[] firstTime = AlarmRepository.getFirstTime();
            Calendar currentCal = Calendar.getInstance();
            // True when the current time is before the stored first alarm time [hour, minute]. For
            // {7, 30}, 7:15 gives true through the minute check, while 7:45 and 8:00 give false. A
            // null or wrong-length array gives false.
            boolean showSecondButton = firstTime != null
                    && firstTime.length == 2
                    && (currentCal.get(Calendar.HOUR_OF_DAY) < firstTime[0]
                    || (currentCal.get(Calendar.HOUR_OF_DAY) == firstTime[0]
                    && currentCal.get(Calendar.MINUTE) < firstTime[1]));
            // Chooses the two-button text, filled with the formatted alarm time, or the one-button
            // text.
            if (showSecondButton) {
                String aboveText = ResourceUtils.getStringFormatted(R.string.workout_back_dialog_two_btn,
                        AlarmRepository.formatTime(firstTime));
                backDialog.setAboveText(aboveText);
            } else {
                backDialog.setAboveText(FitnessApplication.getInstance()
                        .getString(R.string.workout_back_dialog_one_btn));
            }
            backDialog.setContent(
                    FitnessApplication.getInstance().getString(R.string.workout_back_dialog_content));
            backDialog.showDialog(getFragmentManager());
            // While a timer is pending, further presses show the dialog but add no timer, so the
            // first timer closes it three seconds after the first press.
            if (!backDialogPending) {
                backDialogPending = true;
                // dismiss the dialog automatically after 3 seconds
                disposables.add(Flowable.just("")
                        .delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                backDialogPending = false;
                                // The dialog may already be closed by a button or by onPause.
                                // isAdded keeps dismiss from running on a dialog that is not
                                // shown.
                                if (backDialog != null && backDialog.isAdded()) {
                                    backDialog.dismiss();
                                }
                            }
                        }));
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Switches to the previous action.
     */
    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        // Ignores a click that isDoubleClick reports as coming too soon after the previous one.
        if (!isDoubleClick()) {
            ((ActionListContract.WorkoutPresenterContract) presenter).resetActionTimer();

            TrainState state = TrainState.getInstance();
            // actionNumber never goes below 0. The lookup in loadCurrentAction uses
            // actionNumber - 1.
            if (state.actionNumber > 0) {
                state.actionNumber--;
            }
            // Reloads with a countdown, so the previous action starts again from actionSeconds 0.
            loadCurrentAction(true);
        }
    }

    /**
     * Switches to the next action.
     */
    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        if (!isDoubleClick()) {
            moveToNextAction();
        }
    }

    /**
     * Pauses the workout and opens the pause screen.
     */
    @OnClick(R.id.layout_pause)
    public void onClickWorkoutPause() {
        // 点击pause
        EventTracker.trackSimpleEvent("click_pause");
        // Passing true opens the pause screen, but only once until onRestartWorkoutEvent clears
        // pauseHandled.
        pauseWorkout(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips pausing in states 6 and 4, the values onCountdownTick passes to
        // getFragmentForState on completion and rest. Any other onPause, such as leaving for the
        // video, stops the workout and sets state 5.
        if (TrainState.getInstance().state != 6 &&
                TrainState.getInstance().state != 4) {
            pauseWorkout(false);
        }
        // Resets the pending flag, closes the dialog and clears the timer so none of them outlive
        // the paused screen.
        backDialogPending = false;
        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }
        disposables.clear();
    }

    /**
     * Music switch button event
     */
    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // Toggles the stored "MusicStatic" flag, which defaults to true, and mirrors it on the
        // button's selected state. It posts IntHolder 0 when turning music off and 1 when turning
        // it on, the same values that pauseWorkout and restartCurrentAction post.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            PrefsManager.getInstance().putBoolean("MusicStatic", false);
            mMusicSwitchIv.setSelected(false);
            EventBusHelper.post(new IntHolder(0));
        } else {
            PrefsManager.getInstance().putBoolean("MusicStatic", true);
            mMusicSwitchIv.setSelected(true);
            EventBusHelper.post(new IntHolder(1));
        }
    }

    /**
     * Called on every countdown tick: updates the progress and, once the action is done, opens the
     * rest or complete screen or moves on to the next action.
     */
    @Override
    public void onCountdownTick() {
        int count = TrainState.getInstance().actionSeconds;
        // actionSeconds counts up. Up to getTime() the action is in progress; beyond that it is
        // finishing.
        if (count <= currentAction.getTime()) {
            // Animates the bar from its current value to count * 1000 over the action's duration,
            // so tick 3 targets 3000. Timed actions have that duration set to 1000 ms in
            // loadCurrentAction.
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgressBar.getProgress(),
                    count * 1000);
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.setDuration(currentAction.getDuration());
            progressAnimator.start();

            // For getTime() 10, count 10 speaks "1", 9 speaks "2" and 8 speaks "3". Count 6 speaks
            // the localized three-second line, and every other count, 7 included, posts IntHolder
            // 6.
            if (isTimed) {
                if (count == currentAction.getTime()) {
                    FitnessApplication.getInstance().speak(Integer.toString(1));
                } else if (count == currentAction.getTime() - 1) {
                    FitnessApplication.getInstance().speak(Integer.toString(2));
                } else if (count == currentAction.getTime() - 2) {
                    FitnessApplication.getInstance().speak(Integer.toString(3));
                } else if (count == currentAction.getTime() - 4) {
                    FitnessApplication.getInstance().speak(TtsUtils.getLocalizedString(R.string.tts_workout_countdown_3_s));
                } else {
                    EventBusHelper.post(new IntHolder(6));
                }
            } else {
                // Untimed actions speak the current count on each tick.
                FitnessApplication.getInstance().speak(Integer.toString(count));
            }

            ViewUtils.setActionCountQuoted(mWorkoutProgressTv, count, currentAction.getTime(), isTimed);
        } else if (count == currentAction.getTime() + 1 && isTimed) {
            EventBusHelper.post(new IntHolder(4));
        } else if (count > currentAction.getTime() + 1) {
            // Counted before the branch, so every finished action counts, whether it leads to
            // completion, rest or the next action.
            TrainState.getInstance().finishedActions++;
            // actionNumber is 1-based, so equality with actions.size() means the last action just
            // ended. Null or empty actions also count as complete.
            boolean isComplete = CommonUtils.isNullOrEmpty(actions)
                    || TrainState.getInstance().actionNumber == actions.size();
            if (isComplete) {
                // Posts the close event, and a music event when music is on, then stops the
                // presenter before the complete screen is added.
                EventBusHelper.post("CLOSE_WINDOW");
                if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                    EventBusHelper.post(new IntHolder(2));
                }
                //Workout has completed
                ((ActionListContract.WorkoutPresenterContract) presenter).stop();
                activity.addFragment(
                        TrainState.getInstance().getFragmentForState(6),
                        true);
            } else {
                // A zero rest skips the rest screen and goes straight to the next action with a
                // countdown.
                boolean hasNoRest = currentAction.getRest() == 0;
                if (hasNoRest) {
                    moveToNextAction();
                } else {
                    // restTime and nextAction are stored in TrainState before the rest fragment is
                    // added.
                    TrainState.getInstance().restTime = currentAction.getRest();

                    if (CommonUtils.isNotEmpty(actions)) {
                        // Because actionNumber is 1-based, index actionNumber is the action after
                        // the current one.
                        SportsAction nextAction = (SportsAction) actions.get(TrainState.getInstance().actionNumber);
                        TrainState.getInstance().nextAction = nextAction;
                    }

                    activity.addFragment(
                            TrainState.getInstance().getFragmentForState(4),
                            true);
                }
            }
        }

        // 更新进度条
        ViewUtils.updateProgressLine(mProgressLine, TrainState.getInstance().actionNumber,
                TrainState.getInstance().actionSeconds, currentAction.getTime());
    }

    @Override
    public void showCountdownStep(int step) {
        // Every step hides the action progress and zeroes the bar, so the bar starts from 0 when
        // the action begins.
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mProgressBar.setProgress(0);

        Context context = mActionCountDownTv.getContext();
        // Steps 4, 3 and 2 show "3", "2" and "1" at size 76 with a pop animation, and step 1 shows
        // the go text at 56. Step 0 hides the text. Steps 5 and 10 show the ready text at 34 with
        // alpha and scale set back to 1. Any other step changes only the progress views.
        switch (step) {
            case 0:
                mActionCountDownTv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mActionCountDownTv.setText(context.getString(R.string.workout_go_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(56f);
                ViewUtils.playPopAnimation(mActionCountDownTv);
                break;
            case 2:
                mActionCountDownTv.setText("1");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76f);
                ViewUtils.playPopAnimation(mActionCountDownTv);
                break;
            case 3:
                mActionCountDownTv.setText("2");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76f);
                ViewUtils.playPopAnimation(mActionCountDownTv);
                break;
            case 4:
                mActionCountDownTv.setText("3");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76f);
                ViewUtils.playPopAnimation(mActionCountDownTv);
                break;
            case 5:
            case 10:
                mActionCountDownTv.setText(context.getString(R.string.workout_ready_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(34f);
                mActionCountDownTv.setAlpha(1f);
                mActionCountDownTv.setScaleX(1f);
                mActionCountDownTv.setScaleY(1f);
                break;
        }
    }

    @Override
    public void speakText(String text) {
        FitnessApplication.getInstance().speak(text);
    }

    /**
     * Hides the countdown, shows the action progress and starts the action timer.
     */
    @Override
    public void resetActionView() {
        // Used directly by loadCurrentAction when no countdown is wanted. restartAnimation replays
        // the frames from the start as the action timer begins.
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);

        restartAnimation();

        ((ActionListContract.WorkoutPresenterContract) presenter).startActionTimer(currentAction);
        // State 2 marks a timed action and 3 an untimed one, the same split used in
        // onRestartWorkoutEvent and restartCurrentAction.
        TrainState.getInstance().state = isTimed ? 2 : 3;
    }

    @Override
    public void showTotalTime(String ts) {
        mTotalTimeTv.setText(ts);
    }

    /**
     * Loads the action at the current position and refreshes the action and progress views.
     * If anything fails, the workout is closed.
     */
    private void loadCurrentAction(boolean showCountdown) {
        //Load CurrentAction
        try {
            // actionNumber is 1-based. A value of 0, or one beyond actions.size(), throws here and
            // lands in the catch, which closes the workout.
            int position = TrainState.getInstance().actionNumber - 1;
            // Any exception from here down, a bad index included, ends in the catch.
            currentAction = (SportsAction) actions.get(position);
            Logger.logWarning(tag, currentAction.toString());

            // With a countdown, actionSeconds restarts at 0 and the presenter announces the action
            // with the total count. Without one, resetActionView starts the action timer at once.
            if (showCountdown) {
                TrainState.getInstance().actionSeconds = 0;
                ((ActionListContract.WorkoutPresenterContract) presenter).announceAction(currentAction, actions.size());
            } else {
                resetActionView();
            }

            ((ActionListContract.WorkoutPresenterContract) presenter).startCountdown();
            // A non-blank unit marks a timed action, and its duration is forced to 1000 ms so each
            // progress animation in onCountdownTick lasts 1000 ms.
            isTimed = CommonUtils.isNotBlank(currentAction.getUnit());
            if (isTimed) {
                currentAction.setDuration(1000);
            }

            TrainState.getInstance().currentAction = currentAction;

            // The new drawable replaces the old one in the field, so restartAnimation and
            // onDestroy act on this action's animation.
            animationDrawable = FrameAnimationLoader.loadAnimation(currentAction);
            mActionAnimIv.setImageDrawable(animationDrawable);
            restartAnimation();

            ViewUtils.setFormattedText(mActionTitleTv, currentAction.getActionId());
            // Shows count 1 of getTime() until the first tick updates it.
            ViewUtils.setActionCountQuoted(mWorkoutProgressTv, 1, currentAction.getTime(), isTimed);
            ViewUtils.setActionCount(mActionCountTv, TrainState.getInstance().actionNumber, actions.size());
            ViewUtils.updateProgressLine(mProgressLine, TrainState.getInstance().actionNumber,
                    TrainState.getInstance().actionSeconds, currentAction.getTime());
            // Page buttons are refreshed from actionNumber and actions.size() on every load.
            ViewUtils.updatePageButtons(mLastView, mNextView, TrainState.getInstance().actionNumber,
                    actions.size());

            ViewUtils.updateMusicToggle(mMusicSwitchIv);

            // Shown here only if the activity reports the banner ready. Otherwise a
            // TYPE_SHOW_BANNER event can show it later through onShowBanner.
            if (((SportMainActivity) getActivity()).isBannerReady()) {
                ((SportMainActivity) getActivity()).showBannerInReadyContainer(mBannerLayout);
            }
        } catch (Exception e) {
            // On failure the cached actions and TrainState are cleared before the activity
            // finishes, so no half-loaded state is kept.
            CourseActionCache.getInstance().clearActions();
            TrainState.getInstance().reset();
            ((SportMainActivity) getActivity()).finish();
        }
    }

    /**
     * Pauses the workout. When clicked, the pause screen is opened once.
     */
    private void pauseWorkout(boolean clicked) {
        // Music is paused with IntHolder 0 only when the music setting is on. Speech and the
        // presenter stop in every case.
        boolean needListenMusic = PrefsManager.getInstance()
                .getBoolean("MusicStatic", true);
        if (needListenMusic) {
            EventBusHelper.post(new IntHolder(0));
        }
        FitnessApplication.getInstance().stopSpeech();
        ((ActionListContract.WorkoutPresenterContract) presenter).stop();

        // A click opens the pause screen at most once per pause. Other callers only set state 5,
        // which onShowBanner checks before it opens the pause screen for a SHOW_PAUSE event.
        if (clicked) {
            if (!pauseHandled) {
                pauseHandled = true;
                activity.addFragment(
                        TrainState.getInstance().getFragmentForState(5),
                        true);
            }
        } else {
            TrainState.getInstance().state = 5;
        }
    }

    /**
     * Restarts the current action without the ready countdown. The state returns to the running
     * value, music resumes with IntHolder 1 if enabled, and loadCurrentAction(false) calls
     * resetActionView directly.
     */
    private void restartCurrentAction() {
        TrainState.getInstance().state = isTimed ? 2 : 3;
        boolean needListenMusic = PrefsManager.getInstance()
                .getBoolean("MusicStatic", true);
        if (needListenMusic) {
            EventBusHelper.post(new IntHolder(1));
        }
        loadCurrentAction(false);
    }

    /**
     * Moves to the next action. When the last action is reached, the end interstitial ad is
     * loaded if the network is available.
     */
    private void moveToNextAction() {
        ((ActionListContract.WorkoutPresenterContract) presenter).resetActionTimer();

        TrainState state = TrainState.getInstance();
        // Capped at actionCount, so pressing next on the last action reloads that action.
        if (state.actionNumber < state.actionCount) {
            state.actionNumber++;
        }
        loadCurrentAction(true);
        // Checked after the load. With 5 actions this is true when moving from 4 to 5, and again
        // on any next press at 5, because the cap keeps actionNumber at 5.
        if (TrainState.getInstance().actionNumber == TrainState.getInstance().actionCount) {
            SportMainActivity activity = (SportMainActivity) getActivity();
            boolean isOnline = NetworkChecker.isNetworkAvailable(FitnessApplication.getInstance());
            if (!isOnline)  {
                return;
            }
            // Returns early when there is no ad object or it is already loaded. A load starts only
            // when its interstitialAd is present, and it uses the ad's own listener.
            if (activity.endInterAd == null
                    || activity.endInterAd.isLoaded())  {
                return;
            }
            if (activity.endInterAd.interstitialAd != null) {
                activity.endInterAd.load(activity.endInterAd.listener);
            }
        }
    }

    /**
     * Saves the partial workout. The record gets the elapsed time and calories and is marked not
     * finished, then it is saved before the action cache and TrainState are cleared and the
     * activity finishes.
     */
    void finishWorkout() {
        FitnessApplication.setWorkoutActive(true);
        Logger.logWarning("workoutmain", FitnessApplication.isWorkoutActive() + "");

        CourseRecord courseRecord = TrainState.getInstance().courseRecord;
        // The record's time is TrainState.elapsedSeconds * 1000, and the calories are scaled by
        // courseCalories / courseTime. For courseCalories 3, courseTime 4 and elapsedSeconds 40,
        // the result is 30.0.
        courseRecord.setTime(TrainState.getInstance().elapsedSeconds * 1000L);
        // The double cast keeps courseCalories / courseTime from integer division: with 3 and 4
        // the ratio is 0.75 rather than 0. A courseTime of 0 gives Infinity or NaN instead of an
        // exception.
        double calories = ((double) TrainState.getInstance().courseCalories / TrainState.getInstance().courseTime)
                * TrainState.getInstance().elapsedSeconds;
        // burnedCalories rounds up while the record truncates. For 29.6, burnedCalories is 30 and
        // the record stores 29.
        TrainState.getInstance().burnedCalories = (int) Math.ceil(calories);
        Logger.logWarning("WorkoutComplete -- calculateCalories", "Calories == " + calories);
        courseRecord.setCalories((int) calories);
        courseRecord.setIsFinish(false);
        courseRecord.setCourseType(courseRecord.getCourseType());
        courseRecord.setCourseDif(courseRecord.getCourseDif());
        TrainState.getInstance().courseRecord = courseRecord;
        CourseRecordRepository.save(courseRecord);
        /*
         * Clear TrainState and action cache
         */
        CourseActionCache.getInstance().clearActions();
        TrainState.getInstance().reset();
        ((SportMainActivity) getActivity()).finish();
    }

    /**
     * Restart the action animation.
     */
    private void restartAnimation() {
        // Stopping first makes start() replay from the first frame instead of leaving an already
        // running animation as it is.
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    @Subscribe
    public void onShowBanner(String type) {
        // Otto delivers every posted String here, "CLOSE_WINDOW" included, so only the two known
        // values act.
        if (TextUtils.equals(type, TYPE_SHOW_BANNER)) {
            ((SportMainActivity) getActivity()).showBannerInReadyContainer(mBannerLayout);
        } else if (TextUtils.equals(type, SHOW_PAUSE)) {
            // Only a pause that set state 5 without a click, such as onPause or the video link, is
            // turned into the pause screen here.
            if (TrainState.getInstance().state == 5) {
                pauseWorkout(true);
            }
        }
    }

}
