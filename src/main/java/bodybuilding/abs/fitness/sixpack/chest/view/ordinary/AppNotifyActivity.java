/*
 * Shows a notification screen that wakes the display for up to five seconds through a dim wake
 * lock when the device is locked. Tapping the content opens the splash flow with the "banner"
 * source and then closes; tapping close just closes. initData clears the base class's follow and
 * foreground flags, and onEnter and onExit both finish the activity. The wake lock is taken in
 * setListeners and released in onDestroy if it is still held.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.util.AppNavigator;

import butterknife.OnClick;

public class AppNotifyActivity extends BaseActivity {
    private PowerManager.WakeLock wakeLock;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_notify;
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData() {
        followEnabled = false;
        appForeground = false;
    }

    @Override
    public void onEnter() {
        finish();
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    protected void setListeners() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        assert km != null;
        // inKeyguardRestrictedInputMode is true while the keyguard is showing; when the device is
        // unlocked no lock is taken and wakeLock stays null.
        boolean locked = km.inKeyguardRestrictedInputMode();
        if (locked) {
            // Screen is locked: wake it up briefly so the notification is visible
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            assert pm != null;
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "Tag");
            // The timeout lets the lock go after 5000 ms even if onDestroy has not run yet.
            wakeLock.acquire(5 * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @OnClick({R.id.notify_content, R.id.notify_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notify_content:
                AppNavigator.startSplashWithNotify(this, "banner");
                // falls through: the notification closes after opening the app
            case R.id.notify_close:
                finish();
                break;
            default:
                break;
        }
    }
}
