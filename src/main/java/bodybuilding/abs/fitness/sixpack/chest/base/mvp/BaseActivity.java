/*
 * Base for app screens. onCreate puts the subclass layout inside a shared frame, binds views and
 * registers on the event bus, then calls bindPresenter, initData and setListeners in that order.
 * addFragment adds fragments into content_layout and keeps one cached instance per class name.
 * Fields track whether a navigation bar exists, the time of the last click, and whether the app is
 * visible; onStop uses the visibility fields to decide whether to launch FollowActivity. While
 * resumed, the activity observes SystemDialogObserver and turns home-key and recent-apps states
 * into onEnter and onExit.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.receiver.SystemDialogObserver;
import bodybuilding.abs.fitness.sixpack.chest.receiver.SystemDialogState;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.AppsFlyerTracker;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.InternalTracker;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.FollowActivity;

import butterknife.ButterKnife;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity extends AppCompatActivity implements FragmentHost, Observer {
    /**
     * Called from onCreate after view binding and bus registration, and before initData.
     */
    protected abstract void bindPresenter();

    /**
     * Returning 0 makes onCreate skip all inflation, which leaves setting the content to the
     * subclass.
     */
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListeners();

    /**
     * Hook run from update when the dialog state reports the home key; empty by default.
     */
    protected void onEnter() {
    }

    /**
     * Hook run from update when the dialog state reports recent apps; empty by default.
     */
    protected void onExit() {
    }

    /**
     * Keyed by fragment class name and created lazily by addFragment, so it stays null until the
     * first add.
     */
    protected LinkedHashMap<String, LifecycleFragment> fragments;
    /**
     * Written only by checkNavigationBar; hideNavigationBar and showNavigationBar do nothing while
     * it is false.
     */
    protected boolean hasNavigationBar;
    protected String className;
    /**
     * When false, isFastClick always reports false and stops recording click times.
     */
    private boolean clickGuardEnabled = true;
    private long lastClickTime;
    /**
     * onStop launches FollowActivity only when this is false, so with the default of true a
     * subclass must clear it first.
     */
    protected boolean needFollow = true;
    protected boolean followEnabled = true;
    /**
     * Read in onStart: appVisible is restored to true only while this is true.
     */
    protected boolean appForeground = true;
    /**
     * Refreshed in onStop from FitnessApplication.isAppVisible.
     */
    private boolean appVisible = true;

    /**
     * A null toolbar is skipped, but any existing support action bar still gets the up arrow and
     * back icon.
     */
    protected final void setupToolbar(Toolbar toolbar, int title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            //设置导航图标
            actionBar.setHomeAsUpIndicator(R.drawable.ic_app_back_b);
        }
    }

    @Override
    public final void addFragment(Class<? extends LifecycleFragment> clazz, boolean addBackStack) {
        LifecycleFragment fragment = null;
        try {
            if (fragments != null && fragments.containsKey(clazz.getName())) {
                fragment = fragments.get(clazz.getName());
            }

            if (fragment == null) {
                fragment = clazz.newInstance();
                if (fragments == null) {
                    fragments = new LinkedHashMap<>();
                }
                fragments.put(clazz.getName(), fragment);
            }
            // The guard skips the add for an instance that is already added, so repeated calls for
            // the same class add nothing.
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out,
                                R.anim.anim_fade_in, R.anim.anim_fade_out).add(R.id.content_layout, fragment);
                // Recording the transaction lets Back reverse the add.
                if (addBackStack) {
                    transaction.addToBackStack(null);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the framework resource and then applies the qemu.hw.mainkeys property: "1"
     * forces false and "0" forces true. Any other value, or a failed reflective lookup, keeps the
     * resource value. For example, a resource value of true with the property "1" returns false.
     * The result is stored in hasNavigationBar and also returned.
     */
    protected final boolean checkNavigationBar(Context context) {
        hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, so the value stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // 系统属性 qemu.hw.mainkeys 会覆盖资源中的配置
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Counts only the cached fragments that are currently added, and logs each entry and the
     * total. Returns 0 when addFragment has never run, and fragments added by other code are not
     * counted.
     */
    public final int countAddedFragments() {
        int count = 0;
        if (null != fragments) {
            for (Map.Entry<String, LifecycleFragment> entry :
                    fragments.entrySet()) {
                Logger.logErrorTagged("TAG", "isFragmentTop:" + entry.getValue());
                if (entry.getValue().isAdded()) {
                    count++;
                }
            }
            Logger.logErrorTagged("TAG", "isFragmentTop:" + count);
        }
        return count;
    }

    /**
     * Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for
     * setStatusBarColor to take effect. The root view stops fitting system windows, so content
     * draws under the status bar.
     */
    public final void setTransparentStatusBar() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Child 0 is the view passed to setContentView; it is null if no content view has been
        // set.
        ViewGroup content = window.findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(rootView);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces the earlier visibility flags rather than adding to them, and the
            // light status bar flag gives dark status icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_13000000));
    }

    /**
     * Reports a fast click when less than 200 ms have passed since the previous call, and every
     * call records its own time. For calls at 1000, 1150 and 1400 ms, the second gives 150 (true)
     * and the third gives 250 (false). The first call compares against 0, so it is false, and a
     * negative interval after a clock change is also false.
     */
    public final synchronized boolean isFastClick() {
        boolean isFast = false;
        if (clickGuardEnabled) {
            final long time = System.currentTimeMillis();
            final long interval = time - lastClickTime;
            lastClickTime = time;
            isFast = interval >= 0 && interval < 200;
        }
        return isFast;
    }

    public final void hideNavigationBar() {
        if (hasNavigationBar) {
            // With sticky immersive mode, bars revealed by a swipe hide again on their own.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public final void showNavigationBar() {
        if (hasNavigationBar) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this also clears any light status bar flag set
            // earlier.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        className = getClass().getSimpleName();
        if (getLayoutId() != 0) {
            View parent = View.inflate(this, R.layout.app_com_base, null);
            FrameLayout container = parent.findViewById(R.id.fl_content);
            View.inflate(this, getLayoutId(), container);
            setContentView(parent);
        }
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; EventBusHelper does nothing until a bus has been
        // created.
        EventBusHelper.register(this);
        bindPresenter();
        initData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the activity, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppsFlyerTracker.getInstance();
        InternalTracker.getInstance();
        // Removing the observer here means only the resumed activity receives dialog-state
        // updates; the tracker getInstance results are not used.
        SystemDialogObserver.getInstance(this).deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppsFlyerTracker.getInstance();
        InternalTracker.getInstance();
        // Re-added on every resume to match the removal in onPause.
        SystemDialogObserver.getInstance(this).addObserver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!appVisible && appForeground) {
            appVisible = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        appVisible = FitnessApplication.isAppVisible();
        if (!appVisible && followEnabled && !needFollow) {
            FollowActivity.launch(FitnessApplication.getInstance());
        }

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // -1 is ignored. onCreate uses the View overload, so it is not affected by this check.
        if (layoutResID != -1) {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof SystemDialogObserver && arg instanceof SystemDialogState) {
            SystemDialogState dialogState = (SystemDialogState) arg;

            if (dialogState.homeKey) {
                onEnter();
            }
            if (dialogState.recentApps) {
                onExit();
            }
        }
    }
}
