package bodybuilding.abs.fitness.sixpack.chest.presenter.workout;

import a.b.b.b_2;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;

public abstract class TrainingBasePresenter<V extends TrainingBaseContract.View, M extends TrainingBaseContract.Model>
    extends BasePresenter<V, M> implements
    TrainingBaseContract.Presenter<V> {
  /**
   * Null is accepted. a() is called only when b() returns false, so callers can pass a field
   * before reassigning it.
   */
  protected static void dispose(b_2 subscription) {
    if (subscription != null && !subscription.b()) {
      subscription.a();
    }
  }
}
