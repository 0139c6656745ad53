package bodybuilding.abs.fitness.sixpack.chest.contract.profile;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;

import java.util.List;

/**
 * Its last member, ProfileUserView, is the presenter type despite its name; its view is a
 * ProfileWeightView.
 */
public interface ProfileViewPresenter {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface ProfileWeightPresenter extends Contract.Lifecycle {

        /**
         * Both loads take the view as an argument, rather than the model keeping one.
         */
        void loadUser(ProfileWeightView view);

        void loadWeights(ProfileWeightView view);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface ProfileWeightView extends Contract.MvpView {

        void updateUserInfo(FitnessUser user);

        void updateWeightData(List<DayWeight> weights);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface ProfileUserView extends Contract.Presenter<ProfileWeightView> {
    }
}
