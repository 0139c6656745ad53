package bodybuilding.abs.fitness.sixpack.chest.alarm;

import bodybuilding.abs.fitness.sixpack.chest.config.UpdateConfigStore;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderContract;

public final class ProfilePresenter implements ReminderContract.ReminderModelPresenter {
    private CourseResponse profile;

    @Override
    public final CourseResponse getProfile() {
        return this.profile;
    }

    @Override
    public final void start() {
        // profile stays null until start() runs; getProfile() then returns what
        // UpdateConfigStore.load() gave, without reloading.
        this.profile = UpdateConfigStore.load();
    }

    @Override
    public final void stop() {
    }
}
