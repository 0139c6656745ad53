/*
 * Maps FitnessUser records to the seven-column FITNESS_USER table through greenDAO's AbstractDao.
 * bindValues fills statement parameters 1 to 7 from the entity's getters. readEntity reads cursor
 * columns offset to offset+6 back into a new entity or into an existing one. updateKeyAfterInsert
 * writes the generated row id into the entity. Height and weight are kept as text, while gender
 * and both units are NOT NULL integers; both directions line up only while Properties ordinals,
 * column order, bind indexes and cursor offsets stay in step.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FITNESS_USER".
*/
public class FitnessUserDao extends AbstractDao<FitnessUser, Long> {

    public static final String TABLENAME = "FITNESS_USER";

    /**
     * Properties of entity FitnessUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Gender = new Property(2, int.class, "gender", false, "GENDER");
        /**
         * Height is a TEXT column, so the value is stored exactly as the string given; nothing
         * here parses it as a number.
         */
        public final static Property Height = new Property(3, String.class, "height", false, "HEIGHT");
        /**
         * The unit is a primitive int, so it is always bound and its column is NOT NULL.
         */
        public final static Property HeightUnit = new Property(4, int.class, "heightUnit", false, "HEIGHT_UNIT");
        public final static Property Weight = new Property(5, String.class, "weight", false, "WEIGHT");
        public final static Property WeightUnit = new Property(6, int.class, "weightUnit", false, "WEIGHT_UNIT");
    }


    public FitnessUserDao(DaoConfig config) {
        super(config);
    }
    
    public FitnessUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // ifNotExists decides whether creating over an existing table fails or is skipped.
        db.execSQL("CREATE TABLE " + constraint + "\"FITNESS_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"GENDER\" INTEGER NOT NULL ," + // 2: gender
                "\"HEIGHT\" TEXT," + // 3: height
                "\"HEIGHT_UNIT\" INTEGER NOT NULL ," + // 4: heightUnit
                "\"WEIGHT\" TEXT," + // 5: weight
                "\"WEIGHT_UNIT\" INTEGER NOT NULL );"); // 6: weightUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FITNESS_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitnessUser entity) {
        // Clearing the reused statement keeps a null deviceId, height or weight from inheriting
        // the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        // Only non-null strings are bound; a null leaves parameter 2 as SQL NULL, which readEntity
        // turns back into null.
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        // Gender is a primitive int and always bound; for example, 1 is written as the long 1.
        stmt.bindLong(3, entity.getGender());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(4, height);
        }
        stmt.bindLong(5, entity.getHeightUnit());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(6, weight);
        }
        stmt.bindLong(7, entity.getWeightUnit());
    }

    /**
     * Twin of the SQLiteStatement version for greenDAO's wrapper; change both together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FitnessUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        stmt.bindLong(3, entity.getGender());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(4, height);
        }
        stmt.bindLong(5, entity.getHeightUnit());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(6, weight);
        }
        stmt.bindLong(7, entity.getWeightUnit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL, otherwise the boxed long.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public FitnessUser readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, deviceId, gender, height, heightUnit, weight,
        // weightUnit; reordering columns means changing this call as well.
        FitnessUser entity = new FitnessUser(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.getInt(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // height
            cursor.getInt(offset + 4), // heightUnit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weight
            cursor.getInt(offset + 6) // weightUnit
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FitnessUser entity, int offset) {
        // Refills an existing object, so every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGender(cursor.getInt(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeightUnit(cursor.getInt(offset + 4));
        entity.setWeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeightUnit(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FitnessUser entity, long rowId) {
        // For example, an insert that returns rowId 3 sets id 3, so the same object can be updated
        // later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FitnessUser entity) {
        // A null entity gives a null key here, while hasKey below does not check for null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitnessUser entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Enables the in-place readEntity refill above.
        return true;
    }
    
}
