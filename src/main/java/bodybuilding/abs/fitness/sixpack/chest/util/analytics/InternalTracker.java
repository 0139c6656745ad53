/*
 * Singleton tracker, created lazily with double-checked locking, that holds a hashed device id
 * computed once at construction. It adds that id under USER_DEVICE_ID to the event parameters it
 * is given.
 */
package bodybuilding.abs.fitness.sixpack.chest.util.analytics;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class InternalTracker extends EventTracker {
    private static InternalTracker instance = null;
    private String deviceId = DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance());
    private InternalTracker() { }

    public static InternalTracker getInstance() {
        if (instance == null) {
            synchronized (InternalTracker.class) {
                if (instance == null) {
                    instance = new InternalTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void track(String str) {
        Map<String, Object> data = new HashMap<>();
        data.put(str, str);
        data.put("USER_DEVICE_ID", deviceId);
    }

    @Override
    public final void trackWithParams(String eventName, Map<String, Object> params) {
        // Writes into the caller's map, so the device id stays in that map for anything that uses
        // it afterwards.
        params.put("USER_DEVICE_ID", deviceId);
    }
}
