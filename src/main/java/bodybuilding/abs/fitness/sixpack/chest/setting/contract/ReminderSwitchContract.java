package bodybuilding.abs.fitness.sixpack.chest.setting.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

/**
 * The view adds nothing to MvpView. All work goes through the presenter's setReminder, which
 * hands its arguments to the model's saveReminder.
 */
public interface ReminderSwitchContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Contract.Lifecycle {

        /**
         * The presenter's setReminder has the same signature, so it can forward its arguments
         * unchanged. isUpdate true updates the stored row, false inserts a new one.
         */
        void saveReminder(AlarmReminder alarm, boolean isUpdate);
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

        void setReminder(AlarmReminder alarm, boolean isUpdate);
    }


}
