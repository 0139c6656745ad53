/*
 * Maps DayRecord objects to the DAY_RECORD SQLite table for greenDAO: an auto-assigned key plus
 * three NOT NULL integer fields. bindValues writes the fields to parameters 1 to 4 in Properties
 * order. readEntity reads them back from offset through offset + 3, and updateKeyAfterInsert
 * stores the new row id on the saved object. Properties, createTable, both bindValues and both
 * readEntity forms must keep the same column order.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_RECORD".
*/
public class DayRecordDao extends AbstractDao<DayRecord, Long> {

    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the cursor column index after offset and one less than the bind
         * parameter index; e.g. CourseDay at 3 binds to parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseType = new Property(1, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property CourseDif = new Property(2, int.class, "courseDif", false, "COURSE_DIF");
        public final static Property CourseDay = new Property(3, int.class, "courseDay", false, "COURSE_DAY");
    }


    public DayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Only _id may be NULL, and on insert SQLite's AUTOINCREMENT fills it.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 1: courseType
                "\"COURSE_DIF\" INTEGER NOT NULL ," + // 2: courseDif
                "\"COURSE_DAY\" INTEGER NOT NULL );"); // 3: courseDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        // Clearing makes a skipped key parameter NULL even when the statement was used for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns one; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long for binding, so their values are stored unchanged.
        stmt.bindLong(2, entity.getCourseType());
        stmt.bindLong(3, entity.getCourseDif());
        stmt.bindLong(4, entity.getCourseDay());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; the indexes must
        // match it exactly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseType());
        stmt.bindLong(3, entity.getCourseDif());
        stmt.bindLong(4, entity.getCourseDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of a number.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset; e.g. with offset 5, courseDif comes from column 7.
        DayRecord entity = new DayRecord(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // courseType
            cursor.getInt(offset + 2), // courseDif
            cursor.getInt(offset + 3) // courseDay
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        // Overwrites an existing object's fields from the current row in the same order as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCourseType(cursor.getInt(offset + 1));
        entity.setCourseDif(cursor.getInt(offset + 2));
        entity.setCourseDay(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DayRecord entity, long rowId) {
        // Stores the row id from the insert on the entity so later updates and deletes can find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        // Requires a non-null entity; a null id means the object has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
