/*
 * Declares the contracts for a reminder setting screen as nested interfaces of a final class. The
 * model and the presenter each offer getUpdateConfig. The view can only be switched between
 * enabled and disabled, and the presenter can also show the course.
 */
package bodybuilding.abs.fitness.sixpack.chest.setting.contract;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

/**
 * A final class rather than an interface, so its nested interfaces must be declared public to be
 * reachable outside this package.
 */
public final class ReminderContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    public interface ReminderModelPresenter extends Contract.Lifecycle {

        /**
         * The model's and the presenter's getUpdateConfig return the same CourseResponse type that
         * UpdateConfigStore persists.
         */
        CourseResponse getUpdateConfig();
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    public interface ReminderView extends Contract.MvpView {

        void setEnabled(boolean enabled);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    public interface ReminderViewPresenter extends Contract.Presenter<ReminderView> {

        CourseResponse getUpdateConfig();

        void showCourse();
    }
}
