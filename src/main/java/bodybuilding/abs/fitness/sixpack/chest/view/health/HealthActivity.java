package bodybuilding.abs.fitness.sixpack.chest.view.health;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;

import com.app.back.handler.BackHandlerHelper;
import com.squareup.otto.Subscribe;

/**
 * Hosts HealthFragment in content_layout. Back presses go to the fragment first; the fragment
 * reads this activity's intent (COMPLETE_COURSE). After a finished workout that point is posted on
 * back, so the plan and home reload their progress.
 */
public class HealthActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_health;
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData() {
        addFragment(HealthFragment.class, false);
        setTransparentStatusBar();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onBackPressed() {
        if (!BackHandlerHelper.handle(this)) {
            super.onBackPressed();
            Point point = (Point) getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (point != null) {
                EventBusHelper.post(point);
            }
        }
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }
}
