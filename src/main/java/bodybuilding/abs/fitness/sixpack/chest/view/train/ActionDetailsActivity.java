/*
 * Shows one exercise action at a time from a list, with a frame animation, title, description, an
 * "n of total" count, previous/next buttons and a banner ad. bindPresenter reads the start index
 * from the launching intent and copies the cached action list. initData relies on that list being
 * filled already: if it is empty the screen finishes, otherwise it draws the current action and
 * starts loading the banner. The previous/next handlers change position and displayPosition
 * together and then call refreshAction, which does all redrawing. Bus events close the screen or
 * restart the animation, and onDestroy stops the animation and tears the banner down.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.BannerAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.State;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.FrameAnimationLoader;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ActionDetailsActivity extends BaseActivity {
    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    /**
     * Filled once in bindPresenter with the cached list's elements, so all navigation indexes into
     * this list rather than the shared cache.
     */
    private ArrayList<SportsAction> actions = new ArrayList<>();
    private AnimationDrawable animationDrawable;
    private BannerAdsManager bannerController;
    /**
     * Always position + 1, recomputed after every change to position. It is the one-based number
     * shown in the count label and passed to updatePageButtons: index 0 is shown as 1.
     */
    private int displayPosition = 0;
    /**
     * Zero-based index into actions. It must stay within 0..size-1 because refreshAction and
     * onNetWorkEvent call get without a bound check.
     */
    private int position = 0;

    /**
     * Loads a new drawable on every call and stores it before starting it, so animationDrawable is
     * always the one on screen, which is the one onDestroy stops.
     */
    private void showAnimation(SportsAction sportsAction) {
        this.mActionAnimIv.setVisibility(View.VISIBLE);
        this.animationDrawable = FrameAnimationLoader.loadAnimation(sportsAction);
        this.mActionAnimIv.setImageDrawable(this.animationDrawable);
        this.animationDrawable.start();
    }

    /**
     * Single redraw path for the action at position. An empty list or a null entry leaves the
     * previous content on screen. Title and description are both looked up by the action id.
     */
    private void refreshAction() {
        if (CommonUtils.isNotEmpty(this.actions)) {
            SportsAction sportsAction = this.actions.get(this.position);
            if (CommonUtils.isNotNull(sportsAction)) {
                Logger.logLabelledText(this.className, sportsAction.toString());
                showAnimation(sportsAction);
                ViewUtils.setFormattedText(this.mActionTitleTv, sportsAction.getActionId());
                ViewUtils.setParagraphText(this.mActionDescTv, sportsAction.getActionId());
                ViewUtils.setActionCount(this.mActionCountTv, this.displayPosition, this.actions.size());
                ViewUtils.updatePageButtons(this.mLastView, this.mNextView, this.displayPosition, this.actions.size());
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.app_activity_action_details;
    }

    @Override
    protected final void bindPresenter() {
        if (CommonUtils.isNotNull(getIntent())) {
            // A missing extra falls back to 0, so the screen opens on the first action.
            this.position = getIntent().getIntExtra("EXTRA_ACTION_DETAILS_POSITION", 0);
        }
        this.displayPosition = this.position + 1;
        // Copies whatever the cache holds at this moment. If the cache is empty, initData finishes
        // the activity.
        this.actions.addAll(CourseActionCache.getInstance().actions);
    }

    @Override
    protected final void initData() {
        // Returning here leaves bannerController null, and onDestroy checks for that.
        if (CommonUtils.isNullOrEmpty(this.actions)) {
            finish();
            return;
        }
        refreshAction();
        setTransparentStatusBar();
        // The banner is built from the ad unit ids in R.array.all_banner. The layout is only made
        // visible once onLoaded fires.
        this.bannerController = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
        this.bannerController.load(new BannerAdsManager.Listener() {
            @Override
            public final void onLoaded() {
                ActionDetailsActivity.this.mBannerLayout.setVisibility(View.VISIBLE);
                ActionDetailsActivity.this.bannerController.show(ActionDetailsActivity.this.mBannerLayout);
            }

            @Override
            public final void onFailed() {
                // Gone, so a failed banner takes up no space.
                ActionDetailsActivity.this.mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected final void setListeners() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The running check means that when initData finished early and no animation was ever
        // created, only the null test applies.
        if (CommonUtils.isNotNull(this.animationDrawable) && this.animationDrawable.isRunning()) {
            this.animationDrawable.stop();
        }
        super.onDestroy();
        // Null when initData returned early. The listener is cleared before destroy, and the field
        // is nulled so a repeated teardown skips this block.
        if (this.bannerController != null) {
            this.bannerController.clearListener();
            this.bannerController.destroy();
            this.bannerController = null;
        }
    }

    /**
     * Any Tags event closes the screen, whatever it carries.
     */
    @Subscribe
    public void onFinishReceive(Tags event) {
        finish();
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onLastAction() {
        // The click is skipped when isFastClick reports true or the list is empty. Direction 0
        // asks shiftIndex for the previous index, computed from the current position and the list
        // size.
        if (!isFastClick() && !CommonUtils.isNullOrEmpty(this.actions)) {
            this.position = ViewUtils.shiftIndex(0, this.position, this.actions.size());
            this.displayPosition = this.position + 1;
            refreshAction();
        }
    }

    @Subscribe
    public void onNetWorkEvent(State event) {
        // Only STATE_DONE reloads the animation for the current action; every other state is
        // ignored.
        if (event.state == State.STATE_DONE) {
            showAnimation(this.actions.get(this.position));
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onNextAction() {
        if (!isFastClick() && !CommonUtils.isNullOrEmpty(this.actions)) {
            // Same as onLastAction, but direction 1 asks shiftIndex for the next index.
            this.position = ViewUtils.shiftIndex(1, this.position, this.actions.size());
            this.displayPosition = this.position + 1;
            refreshAction();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen is kept on only while the activity is in the foreground. onResume sets the
        // flag and onPause clears it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
