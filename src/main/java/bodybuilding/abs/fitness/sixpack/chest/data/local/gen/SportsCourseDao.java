/*
 * Maps SportsCourse rows of SPORTS_COURSE to entities through greenDAO's AbstractDao. A
 * SportsItemConverter turns the exercise list into the EXERCISE text column and back. bindValues
 * writes parameters 1 to 7, readEntity reads columns offset to offset+6, and updateKeyAfterInsert
 * stores the inserted row id. There is no table create or drop code, so the table must already
 * exist. The numeric course fields are primitives and always bound; only id and exercise can be
 * null.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItemConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_COURSE" of the content database (shipped in the assets, never created
 * here).
*/
public class SportsCourseDao extends AbstractDao<SportsCourse, Long> {

    public static final String TABLENAME = "SPORTS_COURSE";

    /**
     * Properties of entity SportsCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(2, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property Difficulty = new Property(3, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property Calories = new Property(4, int.class, "calories", false, "CALORIES");
        /**
         * CourseTime is a long, bound with bindLong and read with getLong, so values beyond int
         * range keep their size.
         */
        public final static Property CourseTime = new Property(5, long.class, "courseTime", false, "COURSE_TIME");
        public final static Property Exercise = new Property(6, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * One converter per DAO instance, used by every bind and read below.
     */
    private final SportsItemConverter exerciseConverter = new SportsItemConverter();

    public SportsCourseDao(DaoConfig config) {
        super(config);
    }
    
    public SportsCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsCourse entity) {
        // Clearing the reused statement keeps a null id or exercise list from inheriting the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getCalories());
        stmt.bindLong(6, entity.getCourseTime());
 
        List<SportsItem> exercise = entity.getExercise();
        // A null list leaves EXERCISE as SQL NULL without calling the converter; an empty list is
        // still converted and stored.
        if (exercise != null) {
            // readEntity later parses this text back through the same converter, so both
            // directions depend on its format.
            stmt.bindString(7, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    /**
     * Twin of the SQLiteStatement version for greenDAO's wrapper; keep the two identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsCourse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getCalories());
        stmt.bindLong(6, entity.getCourseTime());
 
        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(7, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Boxes _id, or returns null for a NULL column.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public SportsCourse readEntity(Cursor cursor, int offset) {
        // A NULL EXERCISE column gives a null list; any other text goes through the converter.
        SportsCourse entity = new SportsCourse(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // courseType
            cursor.getInt(offset + 3), // difficulty
            cursor.getInt(offset + 4), // calories
            cursor.getLong(offset + 5), // courseTime
            cursor.isNull(offset + 6) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 6)) // exercise
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportsCourse entity, int offset) {
        // Refills the given entity in place, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setCourseType(cursor.getInt(offset + 2));
        entity.setDifficulty(cursor.getInt(offset + 3));
        entity.setCalories(cursor.getInt(offset + 4));
        entity.setCourseTime(cursor.getLong(offset + 5));
        // Same null rule as in the constructor call, so a NULL column replaces any existing list
        // with null.
        entity.setExercise(cursor.isNull(offset + 6) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportsCourse entity, long rowId) {
        // Stores the new row id on the entity so later updates address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportsCourse entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsCourse entity) {
        // Dereferences the entity, so a null argument throws.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows the in-place refill in readEntity.
        return true;
    }
    
}
