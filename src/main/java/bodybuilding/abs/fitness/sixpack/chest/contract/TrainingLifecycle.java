/*
 * Marker model type adding nothing to TrainingBaseContract.Lifecycle, kept distinct from
 * ActionLifecycle.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

public interface TrainingLifecycle extends TrainingBaseContract.Lifecycle {
}
