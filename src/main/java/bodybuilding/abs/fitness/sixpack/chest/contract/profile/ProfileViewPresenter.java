package bodybuilding.abs.fitness.sixpack.chest.contract.profile;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;

import java.util.List;

/**
 * Its last member, ProfileUserView, extends the raw Contract.Presenter type, so no view type is
 * checked for it at compile time.
 */
public interface ProfileViewPresenter {

    //----------------------------------------------------------------------------------------------
    // Model
    //----------------------------------------------------------------------------------------------
    interface ProfileWeightPresenter extends Contract.Lifecycle {

        /**
         * Load and save take the view as an argument, rather than the model keeping one.
         */
        void loadWeight(ProfileWeightView view);

        void saveWeight(ProfileWeightView view);
    }

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------
    interface ProfileWeightView extends Contract.MvpView {

        void showUser(FitnessUser user);

        void showWeights(List<DayWeight> weights);
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------
    interface ProfileUserView extends Contract.Presenter {
    }
}
