/*
 * Keeps daily weight entries in the shared DAO session: save upserts one entry by its id, and
 * loadAll returns every entry by date.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DayWeightDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;

import java.util.List;

public final class DayWeightRepository {

    public static DayWeightDao getDayWeightDao() {
        return FitnessApplication.getInstance().getDaoSession().getDayWeightDao();
    }

    public static void insert(DayWeight dayWeight) {
        getDayWeightDao().insert(dayWeight);
    }

    /**
     * Oldest date first.
     */
    public static List<DayWeight> loadAll() {
        return getDayWeightDao().queryBuilder()
                .orderAsc(DayWeightDao.Properties.Date)
                .build().list();
    }

    /**
     * Looks the id up first, then updates the existing row or inserts a new one. These are two
     * separate database calls.
     */
    public static void save(DayWeight dayWeight) {
        long id = dayWeight.getId();
        DayWeight weight = getDayWeightDao().queryBuilder()
                .where(DayWeightDao.Properties.Id.eq(id))
                .build().unique();
        if (weight != null) {
            getDayWeightDao().update(dayWeight);
        } else {
            insert(dayWeight);
        }
    }
}
