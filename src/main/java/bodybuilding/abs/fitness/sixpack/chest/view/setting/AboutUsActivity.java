/*
 * Shows the about page from app_activity_about, with a toolbar titled about_us and a transparent
 * status bar. Its two rows each open PrivacyActivity, and any Tags event on the bus closes the
 * page.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.setting;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.PrivacyActivity;

import com.squareup.otto.Subscribe;

/**
 * About page: opens the privacy policy or the end agreement in PrivacyActivity.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_about;
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData() {
        setupToolbar(findViewById(R.id.common_toolbar), R.string.about_us);
        setTransparentStatusBar();
    }

    @Override
    protected void setListeners() {
        // The flag is the only difference between the two rows: true for the privacy-policy row
        // and false for the end-agreement row.
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> PrivacyActivity.start(this, true));
        findViewById(R.id.tv_end_agreement).setOnClickListener(v -> PrivacyActivity.start(this, false));
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }
}
