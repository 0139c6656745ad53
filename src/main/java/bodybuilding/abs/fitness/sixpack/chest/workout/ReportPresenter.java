/*
 * Binds ActionListContract.Model to the no-op lifecycle from BasePresenter.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.ActionListContract;

public final class ReportPresenter extends BasePresenter implements ActionListContract.Model {
}
