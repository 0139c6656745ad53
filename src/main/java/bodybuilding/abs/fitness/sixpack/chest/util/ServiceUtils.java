/*
 * Checks whether a given service class of this app's package appears among the running services
 * the ActivityManager reports.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    private static final String TAG = ServiceUtils.class.getSimpleName();

    public static boolean isServiceRunning(Context context, Class<?> serviceClazz) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No ActivityManager, or a null or empty service list, both give false.
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }

        android.os.Process.myPid();
        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo service = serviceList.get(i);
            // A match needs both the class name and the package name, so a same-named service in
            // another package does not count.
            if (service.service.getClassName().equals(serviceClazz.getName())
                    && "bodybuilding.abs.fitness.sixpack.chest".equals(service.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
