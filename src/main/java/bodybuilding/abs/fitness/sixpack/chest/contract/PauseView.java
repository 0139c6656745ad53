/*
 * Marker view type adding nothing to TrainingBaseContract.View; TrainingPresenter presents it.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

public interface PauseView extends TrainingBaseContract.View {
}
