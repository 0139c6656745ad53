package bodybuilding.abs.fitness.sixpack.chest.presenter.user;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.user.UserContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.presenter.weight.WeightPresenter;

import com.squareup.otto.Subscribe;

public final class UserEventPresenter extends BasePresenter implements UserContract.ProfileUserView {

    @Override
    public void attachStart() {
        super.attachStart();
        ((UserContract.Model) model).loadUser((UserContract.View) getView());
        ((UserContract.Model) model).loadWeights((UserContract.View) getView());
    }

    @Override
    public Contract.Lifecycle createModel() {
        return new WeightPresenter();
    }

    /**
     * Otto routes every posted String here, and only the UPDATE_WEIGHT_DIALOG string reloads the
     * weights.
     */
    @Subscribe
    public void updateDayWeight(String day) {
        // TextUtils.equals accepts null, so a null day is ignored rather than throwing.
        if (TextUtils.equals(day, "UPDATE_WEIGHT_DIALOG")) {
            ((UserContract.Model) model).loadWeights((UserContract.View) getView());
        }
    }

    /**
     * Shows the posted user as is, without reloading from the model.
     */
    @Subscribe
    public void updateUser(FitnessUser fitnessUser) {
        ((UserContract.View) getView()).showUser(fitnessUser);
    }

}
