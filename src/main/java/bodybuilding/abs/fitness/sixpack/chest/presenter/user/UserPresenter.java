/*
 * Loads the FitnessUser from a WeightSaver model with the view's context when the view attaches
 * and shows it. saveUser passes the whole user to the model's saveWeight.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.user;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.presenter.weight.WeightSaver;

public final class UserPresenter extends BasePresenter<ProfileContract.ProfileView, ProfileContract.Model> implements ProfileContract.ProfilePresenter {

    @Override
    public void attachStart() {
        super.attachStart();
        // The load runs synchronously on the calling thread, unlike the course presenters that
        // move work to an IO scheduler.
        FitnessUser fitnessUser = model.loadUser(getContext());
        getView().showUser(fitnessUser);
    }

    @Override
    public void saveUser(FitnessUser fitnessUser) {
        model.saveWeight(fitnessUser);
    }

    @Override
    public ProfileContract.Model createModel() {
        return new WeightSaver();
    }

}
