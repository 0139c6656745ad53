package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import io.reactivex.functions.Consumer;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

final class ActionTickListener implements Consumer<Integer> {
  private final CountdownPresenter presenter;

  ActionTickListener(CountdownPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Integer integer) {
    // Each tick adds one to actionSeconds, which startActionTimer subtracts when it restarts.
    TrainState.getInstance().actionSeconds = TrainState.getInstance().actionSeconds + 1;
    presenter.getView().onCountdownTick();
  }
}
