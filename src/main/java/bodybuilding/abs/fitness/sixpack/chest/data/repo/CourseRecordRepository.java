/*
 * Reads and writes workout course records through the shared DAO session, mostly by whether a
 * record is finished and whether its date falls in today's range from DateUtils. save chooses
 * between update and insert by first looking up the record's id. The day checks query a date range
 * together with the finish flag.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.CourseRecordDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public final class CourseRecordRepository {

    public static CourseRecordDao getCourseRecordDao() {
        return FitnessApplication.getInstance().getDaoSession().getCourseRecordDao();
    }

    public static void insert(CourseRecord courseRecord) {
        getCourseRecordDao().insert(courseRecord);
    }

    /**
     * Only finished records, oldest first.
     */
    public static List<CourseRecord> loadFinishedRecords() {
        return getCourseRecordDao().queryBuilder()
                .where(CourseRecordDao.Properties.IsFinish.eq(true))
                .orderAsc(CourseRecordDao.Properties.Date)
                .build().list();
    }

    /**
     * This is an upsert by id: a separate query finds whether the row exists, then an update or an
     * insert follows. The two steps are not wrapped in one transaction.
     */
    public static void save(CourseRecord courseRecord) {
        long id = courseRecord.getId();
        CourseRecord record = getCourseRecordDao().queryBuilder()
                .where(CourseRecordDao.Properties.Id.eq(id))
                .build().unique();
        if (record != null) {
            getCourseRecordDao().update(courseRecord);
        } else {
            insert(courseRecord);
        }
    }

    public static boolean isYesterdayFinished() {
        // Yesterday's range is today's range shifted back by one day
        Calendar start = Calendar.getInstance();
        // One calendar day, so a day of 23 or 25 hours (a clock change) is still the whole of
        // yesterday.
        start.setTime(DateUtils.getTodayStart());
        start.add(Calendar.DAY_OF_YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.setTime(DateUtils.getTodayEnd());
        end.add(Calendar.DAY_OF_YEAR, -1);
        List<CourseRecord> recordList = getCourseRecordDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(start.getTime(), end.getTime()),
                        CourseRecordDao.Properties.IsFinish.eq(true))
                .build().list();
        // True when yesterday holds at least one finished record; unfinished ones don't count.
        return !CommonUtils.isNullOrEmpty(recordList);
    }

    /**
     * Today's finished records. between is inclusive at both ends, so records stamped exactly at
     * the day's start or end count.
     */
    public static List<CourseRecord> loadCurrentPeriod() {
        return getCourseRecordDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()),
                        CourseRecordDao.Properties.IsFinish.eq(true))
                .build().list();
    }

    /**
     * Unlike loadCurrentPeriod, any record from today counts here, finished or not.
     */
    public static boolean hasRecordInPeriod() {
        List<CourseRecord> recordList = getCourseRecordDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                .build().list();
        return recordList != null && recordList.size() != 0;
    }
}
