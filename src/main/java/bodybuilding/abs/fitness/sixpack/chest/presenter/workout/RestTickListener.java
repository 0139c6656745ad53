/*
 * Handles each rest countdown value for a RestPresenter, showing and speaking the remaining
 * seconds through its view.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import io.reactivex.functions.Consumer;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.IntHolder;

final class RestTickListener implements Consumer<Integer> {
  private final RestPresenter presenter;

  RestTickListener(RestPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Integer integer) {
    // For example, 4 shows 3 and speaks 3, 1 shows 0 and posts IntHolder(4), and 0 only calls
    // finishRest, without a display update.
    int time = integer.intValue();
    if (time > 0) {
      presenter.getView().updateCountdown(time - 1);
    }
    // the last three seconds are spoken, then the end of the rest is announced
    if (time - 1 <= 3 && time - 1 > 0) {
      presenter.getView().speak(String.valueOf(time - 1));
    } else if (time - 1 == 0) {
      EventBusHelper.post(new IntHolder(4));
    } else if (time == 0) {
      presenter.getView().finishRest();
    }
  }
}
