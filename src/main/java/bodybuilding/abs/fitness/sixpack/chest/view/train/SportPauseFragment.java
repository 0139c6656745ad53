/*
 * Shows the pause screen of a workout. initData reads TrainState's current action to fill in the
 * elapsed time, the action title and the progress line, then asks the host activity to put the
 * pause native ad in mNativeLayout. A "TYPE_SHOW_NATIVE" event retries showing the ad for the case
 * where it finishes loading after the view is built. Both the close and the restore icons route
 * through the activity's back handling. On destroy, the ad is reloaded for the next pause if it
 * was shown or had failed.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ActionListFragment;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Index;
import bodybuilding.abs.fitness.sixpack.chest.contract.PauseView;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.SummaryPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;
import bodybuilding.abs.fitness.sixpack.chest.widget.ProgressLine;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.back.handler.FragmentBackHandler;
import com.squareup.otto.Subscribe;

public class SportPauseFragment extends ActionListFragment implements PauseView, FragmentBackHandler {
  @BindView(R.id.native_layout) FrameLayout mNativeLayout;
  @BindView(R.id.tv_workout_pause_time) TextView mPauseTimeTv;
  @BindView(R.id.tv_workout_title) TextView mTitleTv;
  @BindView(R.id.progressline) ProgressLine mProgressLine;

  @Override protected Contract.Presenter createPresenter() {
    return new SummaryPresenter();
  }

  @Override public Context getViewContext() {
    return getActivity();
  }

  @Override protected int getLayoutId() {
    return R.layout.app_fragment_workout_pause;
  }

  /**
   * If there is no current action, the screen stays unfilled and no ad is requested. Progress
   * comes from actionNumber and actionSeconds against the action's own time.
   */
  @Override protected void initData() {
    SportsAction action = TrainState.getInstance().currentAction;
    if (CommonUtils.isNotNull(action)) {
      mPauseTimeTv.setText(DateUtils.formatDuration(TrainState.getInstance().elapsedSeconds));
      ViewUtils.setFormattedText(mTitleTv, action.getActionId());
      ViewUtils.updateProgressLine(mProgressLine, TrainState.getInstance().actionNumber,
          TrainState.getInstance().actionSeconds, action.getTime());
      ((SportMainActivity) getActivity()).showPauseNative(mNativeLayout);
    }
  }

  /**
   * The host is assumed to be SportMainActivity. Reloading only while the flag is set, and then
   * clearing it, means each shown or failed ad gets one fresh load for the next pause.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    SportMainActivity activity = (SportMainActivity) getActivity();
    if (activity.pauseNativeShown) {
      activity.pauseNativeAd.reload();
      activity.pauseNativeShown = false;
    }
  }

  /**
   * Posts Index(1), then returns false so the key is reported as not consumed.
   */
  @Override public boolean onBackKeyPressed() {
    EventBusHelper.post(new Index(1));
    return false;
  }

  /**
   * showPauseNative checks isLoaded itself, so this only needs to filter for the tag.
   */
  @Subscribe public void onShowNative(String tag) {
    if (TextUtils.equals(tag, "TYPE_SHOW_NATIVE")) {
      ((SportMainActivity) getActivity()).showPauseNative(mNativeLayout);
    }
  }

  /**
   * The close and restore icons act the same, since both call the activity's onBackPressed.
   */
  @OnClick(R.id.ic_pause_close) public void onClose() {
    ((SportMainActivity) getActivity()).onBackPressed();
  }

  @OnClick(R.id.ic_pause_restore) public void onPauseRestore() {
    ((SportMainActivity) getActivity()).onBackPressed();
  }
}
