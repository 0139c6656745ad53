package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import bodybuilding.abs.fitness.sixpack.chest.view.main.TrainMainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.AppNotifyActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SplashActivity;

/**
 * Intents to the splash (from notifications), the reminder banner screen and the plan screen.
 */
public final class AppNavigator {

    /**
     * The splash with the notification source in EXTRA_CLICK_NOTIFY; closeRemind asks it to clear
     * the quit-back reminder. In a new task, because it is sent from a service's PendingIntent.
     */
    public static Intent createSplashIntent(Context context, boolean closeRemind, String from) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("EXTRA_CLICK_NOTIFY", from);
        intent.putExtra("CLOSE_REST_TIMING_REMIND", closeRemind);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the reminder banner screen from the service.
     */
    public static void startAppNotify(Context context) {
        Intent intent = new Intent(context, AppNotifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSplashWithNotify(Activity activity, String from) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("EXTRA_CLICK_NOTIFY", from);
        activity.startActivity(intent);
    }

    /**
     * Opens the plan screen of course type 0 (abs) or 1 (chest).
     */
    public static void startTrainMain(Activity activity, int courseType) {
        Intent intent = new Intent(activity, TrainMainActivity.class);
        intent.putExtra("EXTRA_COURSE_TYPE", courseType);
        activity.startActivity(intent);
    }
}
