/*
 * Declares the contracts for a reminder list and text-to-speech setting screen on the base
 * Contract types. The presenter tests speech, downloads or selects an engine and downloads its
 * data, shows alarms, and saves a list of AlarmReminder items. The model loads and saves that list
 * and plays a test voice through the view it is given. That view shows the reminders and a test
 * notice.
 */
package bodybuilding.abs.fitness.sixpack.chest.setting.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

import java.util.List;

/**
 * The nested view type is View2, so it does not shadow android.view.View.
 */
public interface ReminderListContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Contract.Lifecycle {

        /**
         * The model gets the view through playTestVoice, and reads and writes the reminders through
         * loadAlarms and saveAlarms.
         */
        void playTestVoice(View2 view);

        List<AlarmReminder> loadAlarms();

        /**
         * Takes the whole list, like the presenter's saveReminders, so a caller passes every
         * reminder rather than a single change.
         */
        void saveAlarms(List<AlarmReminder> reminders);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface View2 extends Contract.MvpView {

        void showReminders(List<AlarmReminder> reminders);

        void showTestNotice();
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface Presenter extends Contract.Presenter<View2> {

        void testTts();

        void downloadEngine();

        void selectEngine();

        void downloadData();

        void showAlarms();

        void saveReminders(List<AlarmReminder> reminders);
    }
}
