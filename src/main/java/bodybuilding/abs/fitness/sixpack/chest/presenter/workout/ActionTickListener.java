package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import a.b.d.d_2;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

final class ActionTickListener implements d_2 {
  private final CountdownPresenter presenter;

  ActionTickListener(CountdownPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void a(Object integer) {
    CountdownPresenter p = this.presenter;
    // Each tick adds one to restSeconds, which startActionTimer subtracts when it restarts.
    TrainState.getInstance().restSeconds = TrainState.getInstance().restSeconds + 1;
    p.getView().updateActionProgress();
  }
}
