package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.Map;

import org.a.a.c.d_2;
import org.a.a.c_2;
import org.a.a.d.a_2;

/**
 * Holds one DAO per entity type, each built on its own config taken for this session.
 */
public class DaoSession extends c_2 {

    private final a_2 dayWeightDaoConfig;
    private final a_2 dayRecordDaoConfig;
    private final a_2 sportsCourseDaoConfig;
    private final a_2 alarmReminderDaoConfig;
    private final a_2 sportsActionDaoConfig;
    private final a_2 courseRecordDaoConfig;
    private final a_2 fitnessUserDaoConfig;

    private final DayWeightDao dayWeightDao;
    private final DayRecordDao dayRecordDao;
    private final SportsCourseDao sportsCourseDao;
    private final AlarmReminderDao alarmReminderDao;
    private final SportsActionDao sportsActionDao;
    private final CourseRecordDao courseRecordDao;
    private final FitnessUserDao fitnessUserDao;

    /**
     * daoConfigMap must contain all seven DAO classes. A missing entry makes get return null, and
     * this constructor then throws NullPointerException.
     */
    public DaoSession(org.a.a.b.a_2 db, d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each config is taken from the map and given the session's type before any DAO is built,
        // since every DAO constructor receives its config.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).a();
        dayWeightDaoConfig.a(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).a();
        dayRecordDaoConfig.a(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).a();
        sportsCourseDaoConfig.a(type);

        alarmReminderDaoConfig = daoConfigMap.get(AlarmReminderDao.class).a();
        alarmReminderDaoConfig.a(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).a();
        sportsActionDaoConfig.a(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).a();
        courseRecordDaoConfig.a(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).a();
        fitnessUserDaoConfig.a(type);

        // DAOs are created only after all configs exist, and each one receives this session.
        dayWeightDao = new DayWeightDao(dayWeightDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        sportsCourseDao = new SportsCourseDao(sportsCourseDaoConfig, this);
        alarmReminderDao = new AlarmReminderDao(alarmReminderDaoConfig, this);
        sportsActionDao = new SportsActionDao(sportsActionDaoConfig, this);
        courseRecordDao = new CourseRecordDao(courseRecordDaoConfig, this);
        fitnessUserDao = new FitnessUserDao(fitnessUserDaoConfig, this);

        // Links each entity class to its DAO. Adding an entity needs a config, a DAO and a
        // registration here.
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(AlarmReminder.class, alarmReminderDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(FitnessUser.class, fitnessUserDao);
    }
    
    /**
     * Calls b() on every config held by this session. A newly added DAO needs its config listed
     * here too.
     */
    public void clear() {
        dayWeightDaoConfig.b();
        dayRecordDaoConfig.b();
        sportsCourseDaoConfig.b();
        alarmReminderDaoConfig.b();
        sportsActionDaoConfig.b();
        courseRecordDaoConfig.b();
        fitnessUserDaoConfig.b();
    }

    public DayWeightDao getDayWeightDao() {
        return dayWeightDao;
    }

    public DayRecordDao getDayRecordDao() {
        return dayRecordDao;
    }

    public SportsCourseDao getSportsCourseDao() {
        return sportsCourseDao;
    }

    public AlarmReminderDao getAlarmReminderDao() {
        return alarmReminderDao;
    }

    public SportsActionDao getSportsActionDao() {
        return sportsActionDao;
    }

    public CourseRecordDao getCourseRecordDao() {
        return courseRecordDao;
    }

    public FitnessUserDao getFitnessUserDao() {
        return fitnessUserDao;
    }

}
