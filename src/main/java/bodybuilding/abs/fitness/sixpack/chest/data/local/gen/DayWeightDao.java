/*
 * Maps DayWeight entities to the DAY_WEIGHT table through greenDAO's AbstractDao, keyed by a Long
 * id. bindValues writes the four columns into a statement in Properties order. readEntity builds a
 * new entity, or refills a given one, from a cursor row that starts at a given column offset.
 * updateKeyAfterInsert copies the new row id back into the entity. The Properties ordinals, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets must all agree.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_WEIGHT".
*/
public class DayWeightDao extends AbstractDao<DayWeight, Long> {

    public static final String TABLENAME = "DAY_WEIGHT";

    /**
     * Properties of entity DayWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 and bind index 1: statement parameters count from 1,
         * cursor columns from 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as epoch milliseconds and may be null, unlike dateTime, which is a primitive long
         * in a NOT NULL column.
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }


    public DayWeightDao(DaoConfig config) {
        super(config);
    }
    
    public DayWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so a repeated
        // call is skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_WEIGHT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_WEIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayWeight entity) {
        // The statement is reused, so clearing first stops a null id or date from keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert AUTOINCREMENT assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        // The float weight widens to double for the REAL column; for example, 70.5f is bound as
        // 70.5.
        stmt.bindDouble(4, entity.getWeight());
    }

    /**
     * Same binding for greenDAO's DatabaseStatement wrapper; both versions must keep the same
     * indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DayWeight entity) {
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
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the row, for example after joined
        // columns.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public DayWeight readEntity(Cursor cursor, int offset) {
        DayWeight entity = new DayWeight(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getFloat(offset + 3) // weight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayWeight entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        // A NULL DATE column becomes a null Date rather than a Date at epoch 0.
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DayWeight entity, long rowId) {
        // After an insert the entity carries its key; for example, rowId 12 sets id 12, so a later
        // update can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayWeight entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayWeight entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows readEntity(cursor, entity, offset) to refresh an existing object in place.
        return true;
    }
    
}
