/*
 * Stores a CourseResponse update configuration as JSON in preferences under UPDATE_CONFIG. load
 * reads it back through Gson, or builds a default object when nothing is stored. save serializes
 * the response and overwrites the stored value.
 */
package bodybuilding.abs.fitness.sixpack.chest.config;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import com.google.gson.Gson;

public final class UpdateConfigStore {

    public static CourseResponse load() {
        CourseResponse response;
        String storedJson = PrefsManager.getInstance().getString("UPDATE_CONFIG", "");

        // TextUtils.isEmpty treats both null and an empty string as nothing stored.
        if (TextUtils.isEmpty(storedJson)) {
            // Defaults used when no config has been stored yet
            response = new CourseResponse();
            response.content = FitnessApplication.getInstance().getString(R.string.update_dialog_content);
            response.latestVersion = "5";
            response.forceVersion = "5";
            response.path = "";
        } else {
            // Malformed stored JSON makes Gson throw here, with no fallback to the defaults.
            response = new Gson().fromJson(storedJson, CourseResponse.class);
        }

        return response;
    }

    public static void save(CourseResponse response) {
        PrefsManager.getInstance().putString("UPDATE_CONFIG", new Gson().toJson(response));
    }
}
