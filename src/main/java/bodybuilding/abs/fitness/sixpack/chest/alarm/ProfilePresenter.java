/*
 * Keeps the update configuration that start() loads from UpdateConfigStore and hands it to callers
 * of getUpdateConfig(). stop() does nothing, so the loaded value stays in place.
 */
package bodybuilding.abs.fitness.sixpack.chest.alarm;

import bodybuilding.abs.fitness.sixpack.chest.config.UpdateConfigStore;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderContract;

public final class ProfilePresenter implements ReminderContract.ReminderModelPresenter {
    /**
     * A second start() call replaces this value with a fresh load.
     */
    private CourseResponse updateConfig;

    @Override
    public final CourseResponse getUpdateConfig() {
        return this.updateConfig;
    }

    @Override
    public final void start() {
        // updateConfig stays null until start() runs; getUpdateConfig() then returns what
        // UpdateConfigStore.load() gave, without reloading.
        this.updateConfig = UpdateConfigStore.load();
    }

    @Override
    public final void stop() {
    }
}
