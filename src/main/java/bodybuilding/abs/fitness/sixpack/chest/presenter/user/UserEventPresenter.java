/*
 * Fills the profile weight view from a WeightPresenter model and keeps it current through Otto
 * events. On attach it loads the user and then the weights. A posted String equal to
 * UPDATE_WEIGHT_DIALOG reloads the weights, and a posted FitnessUser updates the shown user info.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.user;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileViewPresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.presenter.weight.WeightPresenter;

import com.squareup.otto.Subscribe;

public final class UserEventPresenter extends BasePresenter<ProfileViewPresenter.ProfileWeightView, ProfileViewPresenter.ProfileWeightPresenter> implements ProfileViewPresenter.ProfileUserView {

    @Override
    public void attachStart() {
        super.attachStart();
        model.loadUser(getView());
        model.loadWeights(getView());
    }

    @Override
    public ProfileViewPresenter.ProfileWeightPresenter createModel() {
        return new WeightPresenter();
    }

    @Subscribe
    public void updateDayWeight(String day) {
        // Otto routes events by parameter type, so every String posted reaches this method; the
        // equality check ignores the others, and TextUtils.equals also handles null.
        if (TextUtils.equals(day, "UPDATE_WEIGHT_DIALOG")) {
            model.loadWeights(getView());
        }
    }

    @Subscribe
    public void updateUser(FitnessUser fitnessUser) {
        // The event's user is shown directly without reloading through the model, so the view
        // shows exactly what was posted.
        getView().updateUserInfo(fitnessUser);
    }

}
