/*
 * Distinct model type that adds no methods to TrainingBaseContract.Lifecycle.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

public interface ActionLifecycle extends TrainingBaseContract.Lifecycle {
}
