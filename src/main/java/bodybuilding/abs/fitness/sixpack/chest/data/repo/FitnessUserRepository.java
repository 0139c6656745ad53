/*
 * Stores the fitness user profile in the shared DAO session, matched by device id rather than by
 * row key.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.FitnessUserDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

public final class FitnessUserRepository {

    private static FitnessUserDao getFitnessUserDao() {
        return FitnessApplication.getInstance().getDaoSession().getFitnessUserDao();
    }

    public static void insert(FitnessUser fitnessUser) {
        getFitnessUserDao().insert(fitnessUser);
    }

    /**
     * Existence is judged by device id, but update writes by the entity's own key. The passed user
     * must therefore carry the stored row's key for the update to reach that row.
     */
    public static void save(FitnessUser fitnessUser) {
        FitnessUser existingUser = findByDeviceId(fitnessUser.getDeviceId());
        if (existingUser != null) {
            Logger.logErrorTagged("fitdebug", "updateFitnessUser:用户存在");
            getFitnessUserDao().update(fitnessUser);
        } else {
            Logger.logErrorTagged("fitdebug", "updateFitnessUser:用户不存在");
            insert(fitnessUser);
        }
    }

    /**
     * Null when no user has this device id; unique() throws if more than one does.
     */
    public static FitnessUser findByDeviceId(String deviceId) {
        return getFitnessUserDao().queryBuilder()
                .where(FitnessUserDao.Properties.DeviceId.eq(deviceId))
                .build().unique();
    }
}
