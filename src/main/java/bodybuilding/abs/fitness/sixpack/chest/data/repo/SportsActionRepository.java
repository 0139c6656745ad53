/*
 * Gives exercise names and descriptions from string-array resources indexed by action id. It also
 * gives the exercise row from the content DAO session, which is separate from the getDaoSession
 * store used by the other repositories.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.SportsActionDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;

public final class SportsActionRepository {

    /**
     * Any failure, such as an id past the array's end or a negative id, yields an empty string
     * instead of an exception.
     */
    public static String getActionName(int actionId) {
        String result = "";
        try {
            result = FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_action_name)[actionId];
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String getActionDescription(int actionId) {
        String result = "";
        try {
            result = FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_action_description)[actionId];
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    /**
     * Null when no action has this id.
     */
    public static SportsAction findByActionId(int actionId) {
        return FitnessApplication.getInstance().getContentDaoSession().getSportsActionDao()
                .queryBuilder()
                .where(SportsActionDao.Properties.ActionId.eq(actionId))
                .build().unique();
    }
}
