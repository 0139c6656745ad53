package bodybuilding.abs.fitness.sixpack.chest.presenter.init;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;
import bodybuilding.abs.fitness.sixpack.chest.model.startup.StartupPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

/**
 * The model is only paused, resumed or cancelled when IS_SETTING_APP_INIT_DATA was true at attach
 * time, but detachView stops it either way.
 */
public final class SettingInitPresenter extends BasePresenter implements WorkoutContract.WorkoutViewPresenter {
    private boolean settingInitData;

    @Override
    public void attachStart() {
        super.attachStart();
        // This flag is read once per attach, so a change to the preference takes effect only at
        // the next attachStart.
        settingInitData = PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
        if (settingInitData) {
            // Both branches skip loading when no model is set instead of throwing.
            if (model != null) {
                ((WorkoutContract.Model) model).loadItem((WorkoutContract.View) getView(), 6);
            }
        } else {
            if (model != null) {
                ((WorkoutContract.Model) model).loadItem((WorkoutContract.View) getView());
            }
        }
    }

    @Override
    public void onResume() {
        if (settingInitData && model != null) {
            ((WorkoutContract.Model) model).loadItem((WorkoutContract.View) getView(), 0);
        }
    }

    @Override
    public void onPause() {
        if (settingInitData && model != null) {
            ((WorkoutContract.Model) model).pause();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (model != null) {
            ((WorkoutContract.Model) model).stop();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling happens only in the flag-true case, matching onResume and onPause.
        if (settingInitData && model != null) {
            ((WorkoutContract.Model) model).cancelLoad((WorkoutContract.View) getView());
        }
    }

    @Override
    public Contract.Lifecycle createModel() {
        return new StartupPresenter();
    }

}
