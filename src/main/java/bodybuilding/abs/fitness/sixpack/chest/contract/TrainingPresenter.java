package bodybuilding.abs.fitness.sixpack.chest.contract;

/**
 * Raw Presenter type, so the view parameter is not checked generically.
 */
public interface TrainingPresenter extends TrainingBaseContract.Presenter {
}
