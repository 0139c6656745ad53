/*
 * Sets up the greenDAO schema and DAO configuration. The static methods create or drop tables
 * through each DAO's own SQL, and the OpenHelper subclasses call them when the database file is
 * created or upgraded. The instance registers DAO classes so newSession can pass their configs to
 * a DaoSession. A typical path is: open helper, then writable Database, then DaoMaster, then
 * newSession, then the DAOs.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helper constructors; raising it makes an existing database run onUpgrade,
     * which in DevOpenHelper wipes every table dropAllTables lists.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DayWeightDao.createTable(db, ifNotExists);
        DayRecordDao.createTable(db, ifNotExists);
        AlarmReminderDao.createTable(db, ifNotExists);
        CourseRecordDao.createTable(db, ifNotExists);
        FitnessUserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DayWeightDao.dropTable(db, ifExists);
        DayRecordDao.dropTable(db, ifExists);
        AlarmReminderDao.dropTable(db, ifExists);
        CourseRecordDao.dropTable(db, ifExists);
        FitnessUserDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a database that is being created, so the plain CREATE TABLE
            // form without IF NOT EXISTS is used.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS and then recreates empty tables, so all stored rows in these
            // tables are lost on upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase and delegates to the Database
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap. DaoSession looks up a config for
        // every DAO it builds, so each of its DAO classes must be registered here.
        registerDaoClass(DayWeightDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(SportsCourseDao.class);
        registerDaoClass(AlarmReminderDao.class);
        registerDaoClass(SportsActionDao.class);
        registerDaoClass(CourseRecordDao.class);
        registerDaoClass(FitnessUserDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so each session caches loaded
        // entities by key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        OpenHelper openHelper = new DevOpenHelper(context, name);
        // Getting the writable database opens or creates the file and runs onCreate or onUpgrade
        // first.
        Database db = openHelper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
