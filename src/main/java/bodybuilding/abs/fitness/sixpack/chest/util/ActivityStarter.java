package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity, with the action-position extra when one is given.
 */
public final class ActivityStarter {

    public static void launch(Context context, Class<? extends Activity> activityClass, ActionIndexExtra extra) {
        Intent intent = new Intent(context, activityClass);
        if (extra != null) {
            extra.applyTo(intent);
        }
        context.startActivity(intent);
    }
}
