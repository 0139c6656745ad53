package bodybuilding.abs.fitness.sixpack.chest.setting.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

import java.util.List;

/**
 * The nested View shadows android.view.View inside this interface, so code here that needs the
 * Android type must qualify it.
 */
public interface ReminderListContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface ModelPresenter extends Contract.Lifecycle {

        /**
         * The model gets the view once through bindView, and holds its reminders through
         * getReminders and setReminders.
         */
        void bindView(View view);

        List<AlarmReminder> getReminders();

        void setReminders(List<AlarmReminder> reminders);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface View extends Contract.MvpView {

        void showReminders(List<AlarmReminder> reminders);

        void showEmpty();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface Presenter extends Contract.Presenter<View> {

        void load();

        void refresh();

        void add();

        void edit();

        void delete();

        void setReminders(List<AlarmReminder> reminders);
    }
}
