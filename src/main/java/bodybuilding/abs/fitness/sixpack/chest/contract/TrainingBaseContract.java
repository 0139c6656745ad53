/*
 * Defines the base layer shared by the training contracts. It has marker Lifecycle and View types
 * extending the base Contract ones, and a Presenter bounded to this View. Contracts built on it,
 * such as ActionDetailContract and ActionListContract, inherit stop() in their presenters and must
 * use a TrainingBaseContract.View as their view.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;

public interface TrainingBaseContract extends Contract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Lifecycle extends Contract.Lifecycle {
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface View extends MvpView {
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface Presenter<V extends View> extends Contract.Presenter<V> {

        /**
         * stop() is the one method every training presenter must provide.
         */
        void stop();
    }
}
