/*
 * Runs the rest countdown. startCountdown starts a DateUtils countdown, whose values
 * RestTickListener turns into display updates, spoken numbers and the end of the rest.
 * pauseCountdown and stop both cancel it.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import io.reactivex.disposables.Disposable;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionDetailContract;
import bodybuilding.abs.fitness.sixpack.chest.workout.SettingsPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;

public final class RestPresenter extends TrainingBasePresenter<ActionDetailContract.RestView, ActionDetailContract.Model> implements
    ActionDetailContract.RestPresenter {

  private Disposable countdownSubscription;

  @Override public final void startCountdown(int countdownFrom) {
    if (getView() == null) return;
    dispose(countdownSubscription);
    // The +1 offsets the listener, which shows time - 1, so a value of 31 is shown as 30.
    countdownSubscription = DateUtils.countdown(countdownFrom + 1).subscribe(new RestTickListener(this));
  }

  @Override public final void pauseCountdown() {
    dispose(countdownSubscription);
  }

  @Override public final ActionDetailContract.Model createModel() {
    return new SettingsPresenter();
  }

  @Override public final void stop() {
    dispose(countdownSubscription);
  }
}
