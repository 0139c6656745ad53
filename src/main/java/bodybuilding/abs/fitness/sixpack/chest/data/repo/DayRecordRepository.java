/*
 * Looks up the single day record for a course type and difficulty through the shared DAO session.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DayRecordDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;

public final class DayRecordRepository {

    public static DayRecordDao getDayRecordDao() {
        return FitnessApplication.getInstance().getDaoSession().getDayRecordDao();
    }

    /**
     * Gives null when nothing matches; unique() throws if two records share the same type and
     * difficulty.
     */
    public static DayRecord findByTypeAndDifficulty(int courseType, int courseDif) {
        return getDayRecordDao().queryBuilder()
                .where(DayRecordDao.Properties.CourseType.eq(courseType),
                        DayRecordDao.Properties.CourseDif.eq(courseDif))
                .build().unique();
    }
}
