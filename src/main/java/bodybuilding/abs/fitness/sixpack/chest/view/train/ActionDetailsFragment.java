/*
 * Shows the action currently being trained inside SportMainActivity. Its action, number and total
 * are read from the TrainState singleton rather than from fragment arguments. initData fills the
 * title, description and count, hides the previous/next buttons and starts the frame animation.
 * When the host already reports a banner ready, the host is asked to place its banner in this
 * fragment's container; a later "TYPE_SHOW_BANNER" bus string does the same. Pressing back posts
 * an Index(2) bus event.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ActionListFragment;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.contract.ActionView;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Index;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.ProgramPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.FrameAnimationLoader;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.back.handler.FragmentBackHandler;
import com.squareup.otto.Subscribe;

public class ActionDetailsFragment extends ActionListFragment implements ActionView, FragmentBackHandler {
    private SportsAction action;
    private AnimationDrawable animationDrawable;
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
     * Used as-is for the count label and page buttons, with no +1 unlike the activity's
     * displayPosition, so it carries whatever numbering TrainState.actionNumber uses.
     */
    private int currentPosition = 0;
    private int totalCount = 0;

    @Override
    public final Context getViewContext() {
        return getActivity();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.app_activity_action_details;
    }

    @Override
    protected final void bindPresenter() {
        super.bindPresenter();
        // Reads a snapshot of TrainState. Later changes to TrainState are not shown unless
        // bindPresenter runs again.
        this.currentPosition = TrainState.getInstance().actionNumber;
        this.totalCount = TrainState.getInstance().actionCount;
        this.action = TrainState.getInstance().currentAction;
    }

    @Override
    protected final void initData() {
        // Without a current action nothing is filled and no animation starts, which is why
        // onDestroy checks the drawable for null.
        if (CommonUtils.isNotNull(this.action)) {
            Logger.logLabelled(this.tag, this.action);
            ViewUtils.setFormattedText(this.mActionTitleTv, this.action.getActionId());
            ViewUtils.setParagraphText(this.mActionDescTv, this.action.getActionId());
            ViewUtils.setActionCount(this.mActionCountTv, this.currentPosition, this.totalCount);
            ViewUtils.updatePageButtons(this.mLastView, this.mNextView, this.currentPosition, this.totalCount);
            // Both buttons are hidden right after updatePageButtons sets them, so in this fragment
            // they never show. They also have no click bindings.
            this.mLastView.setVisibility(View.GONE);
            this.mNextView.setVisibility(View.GONE);
            // Both branches start the same animation and differ only in whether the banner is
            // placed first. The casts require the host to be a SportMainActivity; any other host
            // fails with ClassCastException.
            if (getActivity() == null || !((SportMainActivity) getActivity()).isBannerReady()) {
                this.mActionAnimIv.setVisibility(View.VISIBLE);
                this.animationDrawable = FrameAnimationLoader.loadAnimation(this.action);
                this.mActionAnimIv.setImageDrawable(this.animationDrawable);
                this.animationDrawable.start();
                return;
            }
            ((SportMainActivity) getActivity()).showBannerInDetailsContainer(this.mBannerLayout);
            this.mActionAnimIv.setVisibility(View.VISIBLE);
            this.animationDrawable = FrameAnimationLoader.loadAnimation(this.action);
            this.mActionAnimIv.setImageDrawable(this.animationDrawable);
            this.animationDrawable.start();
        }
    }

    @Override
    protected final Contract.Presenter createPresenter() {
        return new ProgramPresenter();
    }

    @Override
    public final boolean onBackKeyPressed() {
        // Index(2) is posted on the bus before the method reports false to the back handler.
        EventBusHelper.post(new Index(2));
        return false;
    }

    /**
     * Passes the close to the host's onBackPressed, which needs an attached SportMainActivity
     * host.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((SportMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (CommonUtils.isNotNull(this.animationDrawable) && this.animationDrawable.isRunning()) {
            this.animationDrawable.stop();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onShowBanner(String str) {
        // Otto delivers every posted String to this subscriber. Only the exact value
        // "TYPE_SHOW_BANNER" acts, and TextUtils.equals also accepts a null argument.
        if (TextUtils.equals(str, "TYPE_SHOW_BANNER")) {
            ((SportMainActivity) getActivity()).showBannerInDetailsContainer(this.mBannerLayout);
        }
    }
}
