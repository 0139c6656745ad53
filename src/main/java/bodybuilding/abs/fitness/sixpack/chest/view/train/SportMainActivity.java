/*
 * Runs one workout session: it binds the background music service, shows the first training
 * fragment that TrainState gives for state 1, and loads a banner, a pause native ad, a rest native
 * ad and an end interstitial. Fragments call back into it to place the banner or the pause native
 * ad in their own containers. Bus events carry music commands (IntHolder), ad-ready tags (String)
 * and end-of-session signals (Flags, Tags). Lifecycle callbacks keep the screen on while the
 * activity is resumed, and they play or pause music depending on TrainState.state and the
 * "MusicStatic" preference. The end-of-session paths clear CourseActionCache, reset TrainState and
 * finish.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.BannerAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.ads.InterstitialAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.ads.NativeAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Flags;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.IntHolder;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.service.BgmService;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.NotificationHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;

import butterknife.BindView;

import com.app.back.handler.BackHandlerHelper;
import com.squareup.otto.Subscribe;

public class SportMainActivity extends BaseActivity
{
  /**
   * pauseNativeShown becomes true when the ad is shown or when it fails to load;
   * SportPauseFragment.onDestroy reloads the ad while this is true, so a failed load is also
   * retried.
   */
  NativeAdsManager pauseNativeAd;
  boolean pauseNativeShown;
  /**
   * restNativeShown is set to true here only when the rest ad fails to load.
   */
  NativeAdsManager restNativeAd;
  boolean restNativeShown;

  /**
   * The last container given to each showBanner method is kept, so moving the banner to another
   * screen can empty the old one.
   */
  FrameLayout readyContainer;
  FrameLayout detailsContainer;
  FrameLayout completeContainer;
  @BindView(R.id.content_layout)          FrameLayout  mContentLayout;

  /**
   * bgmService is null until the service connects and again after it disconnects. On connect,
   * music starts at once if "MusicStatic" is true, which is also its default.
   */
  private ServiceConnection bgmConnection = new ServiceConnection() {
    @Override public void onServiceDisconnected(ComponentName name) {
      bgmService = null;
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      bgmService = ((BgmService.LocalBinder) service).getService();
      if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
        bgmService.play();
      }
    }
  };

  @Override protected int getLayoutId() {
    return R.layout.app_activity_workout_main;
  }

  BannerAdsManager bannerAd;
  InterstitialAdsManager endInterAd;

  /**
   * This is false when no network was available during initData, because bannerAd is then never
   * created.
   */
  public boolean isBannerReady() {
    return null != bannerAd && bannerAd.isLoaded();
  }

  /**
   * This is called both from the pause fragment's initData and on the "TYPE_SHOW_NATIVE" event, so
   * the ad appears whichever comes last, the fragment view or the ad load. Nothing happens until
   * the ad is loaded.
   */
  public void showPauseNative(ViewGroup parent) {
    if (pauseNativeAd.isLoaded()) {
      pauseNativeAd.show(parent);
      pauseNativeShown = true;
    }
  }

  /**
   * The other containers are emptied first, so the single banner shows in only one place at a
   * time.
   */
  public void showBannerInReadyContainer (FrameLayout parent) {
    if (null != detailsContainer) {
      detailsContainer.removeAllViews();
    }
    if (null != completeContainer) {
      completeContainer.removeAllViews();
    }
    this.readyContainer = parent;
    readyContainer.setVisibility(View.VISIBLE);
    bannerAd.show(readyContainer);
  }

  public void showBannerInDetailsContainer (FrameLayout parent) {
    if (null != readyContainer) {
      readyContainer.removeAllViews();
    }
    if (null != completeContainer) {
      completeContainer.removeAllViews();
    }
    this.detailsContainer = parent;
    detailsContainer.setVisibility(View.VISIBLE);
    bannerAd.show(detailsContainer);
  }

  private BgmService bgmService;

  /**
   * BIND_AUTO_CREATE creates the service if needed. The bind is matched by unbindService in
   * onDestroy.
   */
  @Override protected void bindPresenter() {
    bindService(new Intent(this, BgmService.class), bgmConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * This logs for every String posted on the bus, the ad tags included.
   */
  @Subscribe public void receive(String tag) {
    Logger.logText("closeFlag");
  }

  @Override protected void setListeners() {
  }

  /**
   * The activity goes fullscreen and the state-1 fragment is added before any ads start loading.
   * The banner is created only when the network is available. A successful pause-ad load posts
   * "TYPE_SHOW_NATIVE" so that a pause screen already on display can show it.
   */
  @Override protected void initData() {
    checkNavigationBar(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    addFragment(TrainState.getInstance().getFragmentForState(1), false);
    // Ad
    endInterAd = new InterstitialAdsManager(this, getResources().getStringArray(R.array.end_inter));
    pauseNativeAd = new NativeAdsManager(this, getResources().getStringArray(R.array.pause_native));
    pauseNativeAd.load(new NativeAdsManager.Listener() {
      @Override
      public void onLoaded() {
        EventBusHelper.post("TYPE_SHOW_NATIVE");
      }

      @Override
      public void onFailed() {
        pauseNativeShown = true;
      }
    });
    restNativeAd = new NativeAdsManager(this, getResources().getStringArray(R.array.rest_native));
    restNativeAd.load(new NativeAdsManager.Listener() {
      @Override
      public void onLoaded() {
      }

      @Override
      public void onFailed() {
        restNativeShown = true;
      }
    });
    if (NetworkChecker.isNetworkAvailable(FitnessApplication.getInstance())) {
      bannerAd = new BannerAdsManager(this,
          getResources().getStringArray(R.array.all_banner));
      bannerAd.load(new BannerAdsManager.Listener() {
        @Override public void onLoaded() {
          EventBusHelper.post("TYPE_SHOW_BANNER");
        }

        @Override public void onFailed() {
        }
      });
    }
  }

  @Override
  protected void onEnter() {
    super.onEnter();
    // Unless the state is 6, a notification is posted with a PendingIntent (request code 1) that
    // reopens this activity. It names the current action and is cancelled again in onResume.
    if (TrainState.getInstance().state != 6) {
      SportsAction action = TrainState.getInstance().currentAction;
      if (CommonUtils.isNotNull(action)) {
        String actionName = SportsActionRepository.getActionName(action.getActionId());
        Intent reopenIntent = new Intent(this, SportMainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, reopenIntent, 0);
        NotificationHelper.showTypedNotification(this, pendingIntent, getString(R.string.notify_workout_stop_title),
            getString(R.string.notify_workout_stop_text, actionName), 2, 1);
      }
    }
  }

  @Override public void onBackPressed() {
    // Once the fragment manager has saved its state, fragment transactions would throw
    // IllegalStateException. So the session is ended directly instead of letting the fragments
    // handle back.
    if (getSupportFragmentManager().isStateSaved()) {
      // 处理SaveInstance
      CourseActionCache.getInstance().clearActions();
      TrainState.getInstance().reset();
      finish();
    }
    else {
      // BackHandlerHelper gives the fragments the back key first. The default back behaviour runs
      // only if it reports the key as not handled.
      if (!BackHandlerHelper.handle(this)) {
        super.onBackPressed();
      }
    }
  }

  /**
   * Each ad has its listener cleared before it is destroyed, so a callback arriving late does not
   * reach this finishing activity. The fields are then set to null.
   */
  @Override protected void onDestroy() {
    unbindService(bgmConnection);
    super.onDestroy();
    if (null != bannerAd) {
      bannerAd.clearListener();
      bannerAd.destroy();
      bannerAd = null;
    }
    if (null != pauseNativeAd) {
      pauseNativeAd.listener = null;
      pauseNativeAd.destroy();
      pauseNativeAd = null;
    }
    if (null != restNativeAd) {
      restNativeAd.listener = null;
      restNativeAd.destroy();
      restNativeAd = null;
    }
    if (null != endInterAd) {
      endInterAd.listener = null;
      endInterAd.destroy();
      endInterAd = null;
    }
  }

  /**
   * This and onFinishReceive do the same thing, so either event type ends the session.
   */
  @Subscribe
  public void onEndWorkoutEvent(Flags flags) {
    CourseActionCache.getInstance().clearActions();
    TrainState.getInstance().reset();
    finish();
  }

  @Subscribe
  public void onFinishReceive(Tags tags) {
    CourseActionCache.getInstance().clearActions();
    TrainState.getInstance().reset();
    finish();
  }

  /**
   * Values 0 to 6 map to service commands, and any other value is ignored. For example,
   * IntHolder(4) calls playCountDown and IntHolder(5) calls pauseCountDownTime.
   */
  @Subscribe public void onMusicComEvent(IntHolder holder) {
    Logger.logLabelled("onMusicComEvent", holder.value);
    switch (holder.value) {
      case 0:
        bgmService.pause();
        break;
      case 1:
        bgmService.play();
        break;
      case 2:
        bgmService.reset();
        break;
      case 3:
        bgmService.pauseCountDown();
        break;
      case 4:
        bgmService.playCountDown();
        break;
      case 5:
        bgmService.pauseCountDownTime();
        break;
      case 6:
        bgmService.playCountDownTime();
        break;
      default:
        break;
    }
  }

  /**
   * This undoes the keep-screen-on flag that onResume adds.
   */
  @Override protected void onPause() {
    super.onPause();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  /**
   * The navigation bar stays hidden unless the state is 6. Music resumes only when the preference
   * is on, the service is connected and the state is neither 5 nor 6.
   */
  @Override protected void onResume() {
    super.onResume();
    if (TrainState.getInstance().state != 6) {
      hideNavigationBar();
    }
    if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
      if (bgmService != null) {
        if (TrainState.getInstance().state != 6) {
          if (TrainState.getInstance().state != 5) {
            bgmService.play();
          }
        }
      }
    }
    NotificationHelper.cancelNotification(this);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * "SHOW_PAUSE" is posted after the fragments have resumed, so subscribers in those fragments are
   * active when it arrives.
   */
  @Override protected void onResumeFragments() {
    super.onResumeFragments();
    EventBusHelper.post("SHOW_PAUSE");
  }

  /**
   * This mirrors the music rule in onResume, then stops any speech running in the application.
   */
  @Override protected void onStop() {
    super.onStop();
    if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
      if (bgmService != null) {
        if (TrainState.getInstance().state != 6) {
          if (TrainState.getInstance().state != 5) {
            bgmService.pause();
          }
        }
      }
    }
    FitnessApplication.getInstance().stopSpeech();
  }
}
