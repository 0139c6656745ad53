/*
 * Reads and writes SportsAction rows of the nine-column SPORTS_ACTION table through greenDAO's
 * AbstractDao, keyed by a Long id. There is no createTable or dropTable, so the table must already
 * exist in the database the session opened. bindValues puts the entity into parameters 1 to 9.
 * readEntity turns cursor columns offset to offset+8 into a new or refilled entity.
 * updateKeyAfterInsert stores the row id after an insert. The Properties ordinals give the column
 * order that the offsets and bind indexes rely on.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_ACTION" of the content database (shipped in the assets, never created
 * here).
*/
public class SportsActionDao extends AbstractDao<SportsAction, Long> {

    public static final String TABLENAME = "SPORTS_ACTION";

    /**
     * Properties of entity SportsAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * actionId is a separate int from the _id primary key; loading by key uses _id, not this
         * value.
         */
        public final static Property ActionId = new Property(1, int.class, "actionId", false, "ACTION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        /**
         * Time, Rest and Duration map to primitive ints, so they are always bound and have no null
         * state in the entity.
         */
        public final static Property Time = new Property(4, int.class, "time", false, "TIME");
        public final static Property Rest = new Property(5, int.class, "rest", false, "REST");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        /**
         * Image and video paths are nullable; a null is bound as SQL NULL and read back as null.
         */
        public final static Property ImagePath = new Property(7, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoPath = new Property(8, String.class, "videoPath", false, "VIDEO_PATH");
    }


    public SportsActionDao(DaoConfig config) {
        super(config);
    }
    
    public SportsActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsAction entity) {
        // Clearing first keeps a null name, unit or path from reusing the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Without an id, parameter 1 stays unbound, which SQLite treats as NULL.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActionId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
        // For example, time 30, rest 10 and duration 0 are bound as 30, 10 and 0 at indexes 5 to
        // 7.
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getRest());
        stmt.bindLong(7, entity.getDuration());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(8, imagePath);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(9, videoPath);
        }
    }

    /**
     * Same mapping for greenDAO's DatabaseStatement; kept identical to the SQLiteStatement
     * version.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsAction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActionId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getRest());
        stmt.bindLong(7, entity.getDuration());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(8, imagePath);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(9, videoPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Boxes the _id column, or returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public SportsAction readEntity(Cursor cursor, int offset) {
        // Builds the entity from nine consecutive columns; with offset 2, id comes from column 2
        // and videoPath from column 10.
        SportsAction entity = new SportsAction(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.getInt(offset + 4), // time
            cursor.getInt(offset + 5), // rest
            cursor.getInt(offset + 6), // duration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imagePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // videoPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportsAction entity, int offset) {
        // Overwrites every field of the given entity, so a reused object keeps nothing from its
        // previous row.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setActionId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getInt(offset + 4));
        entity.setRest(cursor.getInt(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setImagePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportsAction entity, long rowId) {
        // Writes the inserted row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportsAction entity) {
        if(entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsAction entity) {
        // Dereferences the entity, so a null argument throws here, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows the in-place readEntity refill.
        return true;
    }
    
}
