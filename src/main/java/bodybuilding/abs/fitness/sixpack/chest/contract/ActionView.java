/*
 * Marker view type adding nothing to TrainingBaseContract.View; ActionPresenter presents it.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

public interface ActionView extends TrainingBaseContract.View {
}
