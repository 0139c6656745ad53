package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import a.b.b.b_2;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionDetailContract;
import bodybuilding.abs.fitness.sixpack.chest.workout.SettingsPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.TimerUtils;

public final class RestPresenter extends TrainingBasePresenter<ActionDetailContract.View, ActionDetailContract.Model> implements
    ActionDetailContract.Presenter {

  private b_2 countdownSubscription;

  @Override public final void startRestCountdown(int countdownFrom) {
    // Without a view nothing starts, and any running countdown is left in place.
    if (getView() == null) return;
    dispose(countdownSubscription);
    // Starting one higher offsets RestTickListener's time - 1, so the first value shown is
    // countdownFrom.
    countdownSubscription = TimerUtils.countdown(countdownFrom + 1).a(new RestTickListener(this));
  }

  @Override public final void stopRestCountdown() {
    dispose(countdownSubscription);
  }

  @Override public final Contract.Lifecycle createModel() {
    return new SettingsPresenter();
  }

  @Override public final void stop() {
    dispose(countdownSubscription);
  }
}
