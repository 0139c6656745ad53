/*
 * Converts a reminder's AlarmItem list to and from JSON text for greenDAO: convertToDatabaseValue
 * serializes it with Gson, and convertToEntityProperty parses it back.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a reminder's week days in the EXERCISE column as Gson JSON text.
 */
public class AlarmItemConverter implements PropertyConverter<List<AlarmItem>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<AlarmItem> convertToEntityProperty(String databaseValue) {
        // The TypeToken carries the generic type, so Gson builds AlarmItem elements rather than
        // plain maps.
        return gson.fromJson(databaseValue, new TypeToken<List<AlarmItem>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<AlarmItem> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
