package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import io.reactivex.disposables.Disposable;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;

public abstract class TrainingBasePresenter<V extends TrainingBaseContract.View, M extends TrainingBaseContract.Lifecycle>
    extends BasePresenter<V, M> implements
    TrainingBaseContract.Presenter<V> {
  /**
   * Null is accepted. dispose() is called only when isDisposed() returns false, so callers can pass
   * a field before reassigning it.
   */
  protected static void dispose(Disposable subscription) {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }
}
