/*
 * Binds ActionDetailContract.Model to the no-op start and stop from BasePresenter.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.ActionDetailContract;

public final class SettingsPresenter extends BasePresenter implements ActionDetailContract.Model {
}
