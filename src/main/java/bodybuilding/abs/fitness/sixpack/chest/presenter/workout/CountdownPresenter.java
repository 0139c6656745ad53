/*
 * Presenter that drives the timed parts of a workout with three RxJava streams, each held in its
 * own field. announceAction runs a spoken countdown before an action, startActionTimer counts the
 * ticks of an action, and startCountdown counts the total elapsed seconds. Ticks come from
 * intervals on the io scheduler and are delivered on the Android main thread, where they update
 * shared counters in TrainState and the view. Each start method disposes its previous stream
 * first, and stop, which detachView calls, disposes all three. computeProgress separately stores
 * each action's share of the total workout time in TrainState.weights.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionListContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.workout.ReportPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CountdownPresenter extends TrainingBasePresenter<ActionListContract.WorkoutView, ActionListContract.Model> implements
    ActionListContract.WorkoutPresenterContract {

  /**
   * Spoken countdown started by announceAction.
   */
  private Disposable countdownSubscription;
  /**
   * One-second elapsed-time ticker started by startCountdown.
   */
  private Disposable tickSubscription;

  /**
   * Per-action ticker started by startActionTimer and also ended by resetActionTimer.
   */
  private Disposable actionSubscription;

  @Override public final void startActionTimer(SportsAction action) {
    dispose(actionSubscription);
    // Ticks every getDuration() milliseconds and stops after time + 2 minus the ticks already
    // counted, so a restart resumes rather than starting over. For example, time 10 with
    // actionSeconds 3 gives 9 more ticks, and a count of zero emits none.
    actionSubscription = Observable.interval(action.getDuration(), TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(Long::intValue)
        .take(action.getTime() + 2 - TrainState.getInstance().actionSeconds)
        .subscribe(new ActionTickListener(this));
  }

  @Override public final void announceAction(SportsAction sportsAction, int position) {
    if (getView() == null) return;
    // English speech counts down from 10, and any other locale from 5.
    int countdownFrom = TtsUtils.isEnglishLocale() ? 10 : 5;
    dispose(countdownSubscription);
    countdownSubscription = DateUtils.countdown(countdownFrom).subscribe(new Consumer<Integer>(){

      @Override public final void accept(Integer i) throws Exception {
        getView().showCountdownStep(i);
        // Values 5 down to 1 speak ready, 3, 2, 1 and go, since each value i from 2 to 4 speaks i
        // - 1. Value 0 resets the action view. Only 10 falls out of the switch to describe the
        // action, and any other value just updates the step display.
        switch (i.intValue()){
          default:
            return;
          case 0:
            getView().resetActionView();
            return;
          case 1:
            getView().speakText(TtsUtils.getLocalizedString(R.string.tts_workout_go));
            return;
          case 2:
            getView().speakText(Integer.toString(1));
            return;
          case 3:
            getView().speakText(Integer.toString(2));
            return;
          case 4:
            getView().speakText(Integer.toString(3));
            return;
          case 5:
            getView().speakText(TtsUtils.getLocalizedString(R.string.tts_workout_ready));
            return;
          case 10:
        }
        // actionNumber == 1 is tested first, so a single action always gets the first wording.
        // Otherwise position equal to actionNumber gives the last wording and any other position
        // the next. A blank unit selects the times string, any other unit the seconds string.
        getView().speakText(TrainState.getInstance().actionNumber ==1 ? ResourceUtils.getStringFormatted(R.string.tts_workout_action_desc_first,new Object[]{sportsAction.getName(),sportsAction.getTime()+(CommonUtils.isNullOrBlank(sportsAction.getUnit()) ? FitnessApplication.getInstance().getString(R.string.tts_unit_times):FitnessApplication.getInstance().getString(R.string.tts_unit_seconds))}):( TrainState.getInstance().actionNumber ==position ? ResourceUtils.getStringFormatted(R.string.tts_workout_action_desc_last,new Object[]{sportsAction.getName(),sportsAction.getTime()+(CommonUtils.isNullOrBlank(sportsAction.getUnit()) ? FitnessApplication.getInstance().getString(R.string.tts_unit_times):FitnessApplication.getInstance().getString(R.string.tts_unit_seconds))}):ResourceUtils.getStringFormatted(R.string.tts_workout_action_desc_next,new Object[]{sportsAction.getName(),sportsAction.getTime()+(CommonUtils.isNullOrBlank(sportsAction.getUnit()) ? FitnessApplication.getInstance().getString(R.string.tts_unit_times):FitnessApplication.getInstance().getString(R.string.tts_unit_seconds))})));
      }
    });
  }

  @Override public final void computeProgress(ArrayList<SportsAction> sportsActions) {

    ArrayList<Integer> progresses = new ArrayList<>();
    ArrayList<Float> weights = new ArrayList<>();
    int total = 0;
    for (SportsAction item : sportsActions) {
      if (CommonUtils.isNotNull(item)) {
        // A duration of 0 is weighed as 1000. So time 10 with duration 0 counts as 10000, the same
        // as time 5 with duration 2000, and those two actions would each get a weight of 0.5.
        progresses.add(item.getTime() * (item.getDuration() == 0 ? 1000: item.getDuration()));
        total += item.getTime() * (item.getDuration() == 0 ? 1000: item.getDuration());
      }
    }

    // Weights follow the list order with null items left out, so their indexes match the non-null
    // actions only. An empty list stores an empty list.
    for (Integer progress : progresses) {
      weights.add((float) progress / total);
    }

    TrainState.getInstance().weights = weights;
  }

  @Override public final void detachView() {
    // The timers are disposed before the base detach runs, so no later tick calls into the view.
    stop();
    super.detachView();
  }


  @Override public final void startCountdown() {
    // Without this, a second call would leave two tickers running and count two seconds for every
    // second.
    dispose(tickSubscription);
    tickSubscription = Observable.interval(1L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Function<Long, Object>() {
          @Override public final Object apply(Long o) throws Exception {
            return o.intValue();
          }
        })
        .subscribe(new Consumer<Object>() {
          @Override public final void accept(Object o) throws Exception {
            // The elapsed counter lives in TrainState.elapsedSeconds. It gains 1 per tick and is
            // shown formatted as a duration.
            TrainState.getInstance().elapsedSeconds =
                TrainState.getInstance().elapsedSeconds + 1;
            getView().showTotalTime(DateUtils.formatDuration(TrainState.getInstance().elapsedSeconds));
          }
        });
  }

  @Override public final void resetActionTimer() {
    dispose(actionSubscription);
    // Clearing actionSeconds makes the next startActionTimer use the full time + 2.
    TrainState.getInstance().actionSeconds = 0;
  }

  @Override public final ActionListContract.Model createModel() {
    return new ReportPresenter();
  }

  @Override public final void stop() {
    // The fields keep their disposed streams, and dispose skips them on a later call.
    dispose(countdownSubscription);
    dispose(actionSubscription);
    dispose(tickSubscription);
  }
}
