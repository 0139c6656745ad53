/*
 * Maps CourseRecord objects to the ten columns of the COURSE_RECORD SQLite table for greenDAO.
 * bindValues writes each field to the statement parameter at its Properties ordinal plus one.
 * readEntity reads the fields back from offset onward in the same order, and updateKeyAfterInsert
 * stores the new row id on the saved object. Only the key, date and name may be NULL: date is kept
 * as epoch milliseconds, the boolean as 1 or 0, and every other field is a NOT NULL integer
 * column. Any column change must be made in Properties, createTable, both bindValues and both
 * readEntity forms at once.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_RECORD".
*/
public class CourseRecordDao extends AbstractDao<CourseRecord, Long> {

    public static final String TABLENAME = "COURSE_RECORD";

    /**
     * Properties of entity CourseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Date field is stored in an INTEGER column as milliseconds from getTime(), not as
         * text.
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        /**
         * A primitive long stored directly, separate from the Date column above.
         */
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property CourseId = new Property(3, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(4, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property CourseDif = new Property(5, int.class, "courseDif", false, "COURSE_DIF");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property Calories = new Property(8, int.class, "calories", false, "CALORIES");
        public final static Property IsFinish = new Property(9, boolean.class, "isFinish", false, "IS_FINISH");
    }


    public CourseRecordDao(DaoConfig config) {
        super(config);
    }
    
    public CourseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // DATE and NAME are the only columns without NOT NULL, matching the two values bindValues
        // may leave unbound besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 4: courseType
                "\"COURSE_DIF\" INTEGER NOT NULL ," + // 5: courseDif
                "\"NAME\" TEXT," + // 6: name
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"CALORIES\" INTEGER NOT NULL ," + // 8: calories
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 9: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRecord entity) {
        // Clearing stops values from an earlier bind on a reused statement from surviving in
        // parameters skipped below for null fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the key unbound makes it NULL, so AUTOINCREMENT picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        // For example, a Date of 1000 ms binds 1000, and readEntity rebuilds new Date(1000). A
        // null date leaves the column NULL.
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());
        stmt.bindLong(6, entity.getCourseDif());
 
        String name = entity.getName();
        // A null name stays NULL in the table and comes back as null.
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getCalories());
        // isFinish is stored as 1 or 0 and read back as true for any nonzero value.
        stmt.bindLong(10, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRecord entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; both must bind
        // the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());
        stmt.bindLong(6, entity.getCourseDif());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getCalories());
        stmt.bindLong(10, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public CourseRecord readEntity(Cursor cursor, int offset) {
        // Values are read in column order starting at offset, so offset 0 reads a plain table row,
        // while a larger offset reads this entity's columns inside a joined row.
        CourseRecord entity = new CourseRecord(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getInt(offset + 3), // courseId
            cursor.getInt(offset + 4), // courseType
            cursor.getInt(offset + 5), // courseDif
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getLong(offset + 7), // time
            cursor.getInt(offset + 8), // calories
            cursor.getShort(offset + 9) != 0 // isFinish
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseRecord entity, int offset) {
        // Overwrites every field of an existing object from the row, keeping the same column order
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setCourseId(cursor.getInt(offset + 3));
        entity.setCourseType(cursor.getInt(offset + 4));
        entity.setCourseDif(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setCalories(cursor.getInt(offset + 8));
        entity.setIsFinish(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseRecord entity, long rowId) {
        // Copies the row id SQLite assigned during insert onto the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseRecord entity) {
        // Expects a non-null entity; true only once an id has been set or assigned by an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
