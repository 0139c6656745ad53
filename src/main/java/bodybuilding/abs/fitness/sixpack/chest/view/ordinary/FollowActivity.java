/*
 * Defines an activity that finishes as soon as it resumes. It has no title bar, layout id 0, and
 * the base class's follow and foreground flags cleared. launch starts it by sending a
 * PendingIntent and falls back to a direct startActivity if that PendingIntent has been cancelled.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;

public class FollowActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData() {
        followEnabled = false;
        appForeground = false;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // A non-Activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK
        // before an activity can be started from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onEnter() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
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
        // Closes itself as soon as it is shown
        finish();
    }
}
