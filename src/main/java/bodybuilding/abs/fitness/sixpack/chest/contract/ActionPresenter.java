package bodybuilding.abs.fitness.sixpack.chest.contract;

/**
 * Presenter for an ActionView; adds nothing to TrainingBaseContract.Presenter.
 */
public interface ActionPresenter extends TrainingBaseContract.Presenter<ActionView> {
}
