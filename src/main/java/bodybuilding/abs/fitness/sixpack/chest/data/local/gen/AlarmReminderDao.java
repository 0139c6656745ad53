/*
 * Maps AlarmReminder objects to rows of the ALARM_REMINDER SQLite table for greenDAO. On save,
 * each field is written into a statement parameter; on load, objects are rebuilt from cursor
 * columns. The Properties ordinals, the column order in createTable, the bind indexes (ordinal
 * plus one) and the cursor offsets all follow one order, so a column that is added or moved must
 * be changed in each of them together. The exercise list is stored as one TEXT column through a
 * single AlarmItemConverter used in both directions, and the boolean is stored as INTEGER 1 or 0.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItemConverter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_REMINDER".
*/
public class AlarmReminderDao extends AbstractDao<AlarmReminder, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL below.
     */
    public static final String TABLENAME = "ALARM_REMINDER";

    /**
     * Properties of entity AlarmReminder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, e.g. Hour at 4 is bound as parameter 5 and read at
         * offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsChecked = new Property(1, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseType = new Property(2, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property CourseDifficulty = new Property(3, int.class, "courseDifficulty", false, "COURSE_DIFFICULTY");
        public final static Property Hour = new Property(4, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(5, int.class, "minute", false, "MINUTE");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * List<AlarmItem> the entity exposes.
         */
        public final static Property Exercise = new Property(6, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * One converter instance serves every bind and read call of this DAO, turning the list into
     * text and back.
     */
    private final AlarmItemConverter exerciseConverter = new AlarmItemConverter();

    public AlarmReminderDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, a plain CREATE TABLE fails if the table already exists; "IF NOT
        // EXISTS " makes the call do nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id lets SQLite assign
        // the row id. EXERCISE is the only nullable data column.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_REMINDER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 1: isChecked
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 2: courseType
                "\"COURSE_DIFFICULTY\" INTEGER NOT NULL ," + // 3: courseDifficulty
                "\"HOUR\" INTEGER NOT NULL ," + // 4: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 5: minute
                "\"EXERCISE\" TEXT);"); // 6: exercise
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_REMINDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmReminder entity) {
        // A statement may be reused across entities, so clearing first makes any parameter left
        // unbound below (null id or exercise) read as NULL rather than the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so the insert gets a new row id, which
        // updateKeyAfterInsert then copies back onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCourseDifficulty());
        stmt.bindLong(5, entity.getHour());
        stmt.bindLong(6, entity.getMinute());
 
        List<AlarmItem> exercise = entity.getExercise();
        // A null list leaves EXERCISE NULL, and readEntity maps a NULL column back to null without
        // calling the converter.
        if (exercise != null) {
            stmt.bindString(7, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmReminder entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database statement type;
        // the two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCourseDifficulty());
        stmt.bindLong(5, entity.getHour());
        stmt.bindLong(6, entity.getMinute());
 
        List<AlarmItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(7, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than a number, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public AlarmReminder readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the entity can sit anywhere in a wider cursor
        // row, e.g. with offset 3 the hour comes from column 7.
        AlarmReminder entity = new AlarmReminder(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getShort(offset + 1) != 0, // isChecked
            cursor.getInt(offset + 2), // courseType
            cursor.getInt(offset + 3), // courseDifficulty
            cursor.getInt(offset + 4), // hour
            cursor.getInt(offset + 5), // minute
            cursor.isNull(offset + 6) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 6)) // exercise
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlarmReminder entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the constructing
        // readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setIsChecked(cursor.getShort(offset + 1) != 0);
        entity.setCourseType(cursor.getInt(offset + 2));
        entity.setCourseDifficulty(cursor.getInt(offset + 3));
        entity.setHour(cursor.getInt(offset + 4));
        entity.setMinute(cursor.getInt(offset + 5));
        entity.setExercise(cursor.isNull(offset + 6) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlarmReminder entity, long rowId) {
        // Receives SQLite's row id after an insert, so the saved object holds the key it was
        // stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlarmReminder entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmReminder entity) {
        // Requires a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
