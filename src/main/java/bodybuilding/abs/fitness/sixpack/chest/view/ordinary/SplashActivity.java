/*
 * Runs as an entry screen with no layout that routes each launch. Below Lollipop it shows a toast
 * and closes. Otherwise it records a push-click event when the intent names a notification source,
 * and resets CLOSE_APP_TIME to -1 when asked to close the rest reminder. It then stores the
 * first-launch time once, opens MainActivity with LauncherActivity on top and finishes. All of
 * this runs in bindPresenter, while initData only clears the follow and foreground flags.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.view.first.LauncherActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            // The early return skips everything below, so old versions get no analytics,
            // preference writes or navigation.
            finish();
            return;
        }

        Intent intent = getIntent();
        if (null != intent) {
            String from = intent.getStringExtra("EXTRA_CLICK_NOTIFY");
            if (!TextUtils.isEmpty(from)) {
                Map<String, Object> map = new HashMap<>();
                map.put("USER_CLICK_NOTIFY", from);
                EventTracker.trackEvent("click_push", map);
            }
            boolean closeRemind = intent.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false);
            if (closeRemind) {
                PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1L);
            }
        }

        // A negative stored value, including the -1 default when nothing is stored, means first
        // launch; later launches keep the original timestamp.
        if (PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L) < 0) {
            PrefsManager.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        }

        // Main screen goes first so it stays under the launcher screen in the back stack
        Intent startIntent = new Intent(this, LauncherActivity.class);
        Intent mainIntent = new Intent(this, MainActivity.class);
        try {
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. Any failure to send falls
            // back to startActivities with the same two-intent stack.
            PendingIntent.getActivities(this, 0, new Intent[]{mainIntent, startIntent},
                PendingIntent.FLAG_ONE_SHOT).send();
        } catch (Exception e) {
            startActivities(new Intent[]{mainIntent, startIntent});
        }
        finish();
    }

    @Override
    protected void initData() {
        followEnabled = false;
        appForeground = false;
    }

    @Override
    public void onEnter() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it precedes
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
