// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer analytics SDK), which is not available here:
// trackEvent logs the event and its values instead of sending them.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyerLib", "trackEvent: " + eventName + " " + eventValues);
    }
}
