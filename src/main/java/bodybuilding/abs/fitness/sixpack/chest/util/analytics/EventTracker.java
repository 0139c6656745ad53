/*
 * Base type for analytics trackers, plus static helpers that build parameter maps for specific
 * events. Every helper ends by sending the event to the AppsFlyer tracker first and then to the
 * internal tracker.
 */
package bodybuilding.abs.fitness.sixpack.chest.util.analytics;

import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;

import java.util.HashMap;
import java.util.Map;

public abstract class EventTracker {
    public abstract void track(String str);
    public abstract void trackWithParams(String eventName, Map<String, Object> params);

    public static void logCourseDetailStart(int courseType, int courseId, String tag, boolean firstClick) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("COURSE_TYPE", courseType);
        // The course name is looked up from the course type, not from the course id.
        eventParams.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
        eventParams.put("COURSE_ID", courseId);
        eventParams.put("USER_CLICK_WORKOUT_DETAILS_START", tag);
        eventParams.put("USER_CLICK_FIRST", firstClick);
        trackEvent("click_coursedetail_start", eventParams);
    }

    public static void logAdsEvent(final String id, final String type, final String loadType) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("ADS_ID", id);
        eventParams.put("ADS_TYPE", type);
        eventParams.put("ADS_LOAD_TYPE", loadType);
        trackEvent("ADS_MANAGER", eventParams);
    }

    public  static void trackSimpleEvent(String eventName) {
        // Each tracker builds its own map from the name, so the two calls share nothing.
        AppsFlyerTracker.getInstance().track(eventName);
        InternalTracker.getInstance().track(eventName);
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        // Both trackers receive the same map, and the first call adds USER_DEVICE_ID to it before
        // the second tracker sees it.
        AppsFlyerTracker.getInstance().trackWithParams(eventName, params);
        InternalTracker.getInstance().trackWithParams(eventName, params);
    }

    public static void logPushNotification(String value) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("USER_GET_NOTIFY", value);
        trackEvent("event_push", eventParams);
    }
}
