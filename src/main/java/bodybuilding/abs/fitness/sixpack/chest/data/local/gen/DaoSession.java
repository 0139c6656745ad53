/*
 * Holds one DAO per entity type for a single session. Each DAO is built on its own copy of the
 * master's DaoConfig, so the identity cache set up by initIdentityScope belongs to this session
 * alone. The constructor clones and initializes every config, then builds the DAOs with this
 * session, then registers each DAO under its entity class so the session's entity-based operations
 * can find it. clear() empties those caches, and the getters return the same DAO instances for the
 * session's whole life.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are kept as fields so clear() can reach each identity scope after construction.
     */
    private final DaoConfig dayWeightDaoConfig;
    private final DaoConfig dayRecordDaoConfig;
    private final DaoConfig sportsCourseDaoConfig;
    private final DaoConfig alarmReminderDaoConfig;
    private final DaoConfig sportsActionDaoConfig;
    private final DaoConfig courseRecordDaoConfig;
    private final DaoConfig fitnessUserDaoConfig;

    private final DayWeightDao dayWeightDao;
    private final DayRecordDao dayRecordDao;
    private final SportsCourseDao sportsCourseDao;
    private final AlarmReminderDao alarmReminderDao;
    private final SportsActionDao sportsActionDao;
    private final CourseRecordDao courseRecordDao;
    private final FitnessUserDao fitnessUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched. If a DAO class was not registered
        // in DaoMaster, get returns null and this line throws a NullPointerException.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).clone();
        // The type comes from DaoMaster.newSession: Session gives this config an entity cache
        // keyed by id, while None gives it none.
        dayWeightDaoConfig.initIdentityScope(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordDaoConfig.initIdentityScope(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).clone();
        sportsCourseDaoConfig.initIdentityScope(type);

        alarmReminderDaoConfig = daoConfigMap.get(AlarmReminderDao.class).clone();
        alarmReminderDaoConfig.initIdentityScope(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).clone();
        sportsActionDaoConfig.initIdentityScope(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).clone();
        courseRecordDaoConfig.initIdentityScope(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).clone();
        fitnessUserDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are cloned and initialized, because each DAO
        // takes its config and this session at construction.
        dayWeightDao = new DayWeightDao(dayWeightDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        sportsCourseDao = new SportsCourseDao(sportsCourseDaoConfig, this);
        alarmReminderDao = new AlarmReminderDao(alarmReminderDaoConfig, this);
        sportsActionDao = new SportsActionDao(sportsActionDaoConfig, this);
        courseRecordDao = new CourseRecordDao(courseRecordDaoConfig, this);
        fitnessUserDao = new FitnessUserDao(fitnessUserDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic methods that take an entity
        // object reach the matching DAO.
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(AlarmReminder.class, alarmReminderDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(FitnessUser.class, fitnessUserDao);
    }
    
    /**
     * Calls clearIdentityScope() on every config held by this session. A newly added DAO needs its config listed
     * here too.
     */
    public void clear() {
        dayWeightDaoConfig.clearIdentityScope();
        dayRecordDaoConfig.clearIdentityScope();
        sportsCourseDaoConfig.clearIdentityScope();
        alarmReminderDaoConfig.clearIdentityScope();
        sportsActionDaoConfig.clearIdentityScope();
        courseRecordDaoConfig.clearIdentityScope();
        fitnessUserDaoConfig.clearIdentityScope();
    }

    /**
     * The getters hand out the instances built in the constructor, so every caller shares this
     * session's identity scope.
     */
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
