/*
 * Drives the startup workout screen according to the IS_SETTING_APP_INIT_DATA preference, which is
 * read once on attach and cached. When it is true, attach loads item 6, and continueNext,
 * stopWaiting and skipAd forward to the model. When it is false, attach only binds the view and
 * those three calls do nothing. detachView always stops the model.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.init;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;
import bodybuilding.abs.fitness.sixpack.chest.startup.WorkoutModelPresenterImpl;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

public final class SettingInitPresenter extends BasePresenter<WorkoutContract.WorkoutView, WorkoutContract.Model> implements WorkoutContract.WorkoutViewPresenter {
    /**
     * Set only in attachStart, so calls made before attach see false and do nothing.
     */
    private boolean settingInitData;

    @Override
    public void attachStart() {
        super.attachStart();
        settingInitData = PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
        if (settingInitData) {
            // Every model call here is null-checked, so a missing model silently skips the work
            // instead of throwing.
            if (model != null) {
                model.loadItem(getView(), 6);
            }
        } else {
            if (model != null) {
                model.bindView(getView());
            }
        }
    }

    @Override
    public void continueNext() {
        if (settingInitData && model != null) {
            model.loadItem(getView(), 0);
        }
    }

    @Override
    public void stopWaiting() {
        if (settingInitData && model != null) {
            model.cancelLoad();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (model != null) {
            // stop runs whatever the flag, so loads started by either branch of attachStart are
            // halted on detach.
            model.stop();
        }
    }

    @Override
    public void skipAd() {
        // The delayed close happens only in the flag-true case, matching continueNext and
        // stopWaiting.
        if (settingInitData && model != null) {
            model.loadAfterDelay(getView());
        }
    }

    @Override
    public WorkoutContract.Model createModel() {
        return new WorkoutModelPresenterImpl();
    }

}
