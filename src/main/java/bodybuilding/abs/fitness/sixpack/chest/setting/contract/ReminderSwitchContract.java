package bodybuilding.abs.fitness.sixpack.chest.setting.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

/**
 * The view adds nothing to MvpView. All work goes through setReminder, which is declared on both
 * the model and the presenter.
 */
public interface ReminderSwitchContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface ReminderSwitchModelPresenter extends Contract.Lifecycle {

        /**
         * The presenter's setReminder has the same signature, so it can forward its arguments
         * unchanged.
         */
        void setReminder(AlarmReminder alarm, boolean enabled);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface ReminderView extends Contract.MvpView {
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface ReminderPresenter extends Contract.Presenter<ReminderView> {

        void setReminder(AlarmReminder alarm, boolean enabled);
    }


}
