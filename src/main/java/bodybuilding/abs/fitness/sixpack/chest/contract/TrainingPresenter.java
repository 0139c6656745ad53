package bodybuilding.abs.fitness.sixpack.chest.contract;

/**
 * Presenter for a PauseView; adds nothing to TrainingBaseContract.Presenter.
 */
public interface TrainingPresenter extends TrainingBaseContract.Presenter<PauseView> {
}
