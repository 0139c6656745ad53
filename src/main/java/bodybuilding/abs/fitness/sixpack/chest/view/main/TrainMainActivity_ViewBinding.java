/*
 * Wires TrainMainActivity's views from a source view using Butter Knife's required lookups, which
 * fail when an id is missing or has the wrong type. The go button and the back icon also get
 * debounced click listeners that call the activity's onClick. unbind reverses all of this and may
 * run only once.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Holds the target and both clickable views so unbind can clear the fields and detach the
 * listeners.
 */
public class TrainMainActivity_ViewBinding implements Unbinder {
  private TrainMainActivity target;

  private View viewTvGo;

  private View viewIvAppBack;

  @UiThread
  public TrainMainActivity_ViewBinding(final TrainMainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingImg = Utils.findRequiredViewAsType(source, R.id.collapsing_img, "field 'mCollapsingImg'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", BGABanner.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The go button is looked up once and used for both the field cast and the click wiring; the
    // back icon has no field and is kept only in viewIvAppBack.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClick'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    viewTvGo = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start a course twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mPercentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_back, "method 'onClick'");
    viewIvAppBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainMainActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mCollapsingImg = null;
    target.mTabLayout = null;
    target.mHomeBanner = null;
    target.mBannerLayout = null;
    target.mBottomLayout = null;
    target.mTvGo = null;
    target.mToolbarTv = null;
    target.mLevelTv = null;
    target.mProgressBar = null;
    target.mPercentTv = null;

    // The listeners are removed and the views dropped so the detached views no longer refer to the
    // activity.
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewIvAppBack.setOnClickListener(null);
    viewIvAppBack = null;
  }
}
