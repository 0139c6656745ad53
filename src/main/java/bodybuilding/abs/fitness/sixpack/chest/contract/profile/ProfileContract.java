/*
 * Declares the contracts for a profile screen around a FitnessUser, built directly on the base
 * Contract types. The model loads the user given a Context and saves its weight. The view shows a
 * user, and the presenter exposes only saveUser.
 */
package bodybuilding.abs.fitness.sixpack.chest.contract.profile;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;

public interface ProfileContract {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface Model extends Contract.Lifecycle {

        FitnessUser loadUser(Context context);

        /**
         * Receives the whole FitnessUser, so the weight to store must already be set on that
         * object.
         */
        void saveWeight(FitnessUser user);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface ProfileView extends Contract.MvpView {

        void showUser(FitnessUser user);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface ProfilePresenter extends Contract.Presenter<ProfileView> {

        void saveUser(FitnessUser user);
    }
}
