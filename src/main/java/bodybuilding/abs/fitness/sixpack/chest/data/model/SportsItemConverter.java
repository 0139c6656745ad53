package bodybuilding.abs.fitness.sixpack.chest.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Reads a course's EXERCISE column, Gson JSON text such as
 * [{"actionId":0,"time":20,"rest":10}], into the list of its actions.
 */
public class SportsItemConverter implements PropertyConverter<List<SportsItem>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportsItem> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<SportsItem>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportsItem> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
