/*
 * Singleton tracker that forwards events to the AppsFlyer SDK and tags each one with a hashed
 * device id. The id is computed once, when the instance is created, and creation uses
 * double-checked locking on the class.
 */
package bodybuilding.abs.fitness.sixpack.chest.util.analytics;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker extends EventTracker {
    private static AppsFlyerTracker instance = null;
    private String deviceId = DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance());
    private AppsFlyerTracker() { }

    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void track(String str) {
        Map<String, Object> data = new HashMap<>();
        // A simple event carries its own name as both key and value, alongside the device id.
        data.put(str, str);
        data.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), str, data);
    }

    @Override
    public final void trackWithParams(String eventName, Map<String, Object> params) {
        // The caller's map is modified in place, so it still holds USER_DEVICE_ID after the call.
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), eventName, params);
    }
}
