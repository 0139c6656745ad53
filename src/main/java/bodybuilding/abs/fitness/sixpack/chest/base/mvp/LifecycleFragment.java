/*
 * Fragment base. It registers on the event bus when attached and unregisters when detached, and
 * inflates getLayoutId as its view. Once the view exists, it binds views and then calls
 * bindPresenter, initData and loadData in that order. isDoubleClick gives a per-fragment 200 ms
 * click guard.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.AppsFlyerTracker;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.InternalTracker;

import butterknife.ButterKnife;

public abstract class LifecycleFragment extends Fragment {
    /**
     * Set in onCreate to the simple class name, so it is null before then.
     */
    protected String tag;

    protected abstract int getLayoutId();

    protected abstract void bindPresenter();

    protected abstract void initData();
    protected abstract void loadData();

    private long lastClickTime;
    private boolean enabled = true;
    /**
     * Same rule as isFastClick: true when less than 200 ms have passed since the previous call,
     * and each call records its own time. Calls at 0 and 120 ms after an earlier one give true on
     * the second; the first call ever compares against 0 and is false.
     */
    public final synchronized boolean isDoubleClick() {
        boolean clickQuickly = false;
        if (enabled) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long delta = currentTimeMillis - lastClickTime;
            this.lastClickTime = currentTimeMillis;
            final long DOUBLE_CLICK_TIME_DELTA = 200;
            clickQuickly = delta >= 0 && delta < DOUBLE_CLICK_TIME_DELTA;
        }
        return clickQuickly;
    }
    @Override
    public void onAttach(Context context) {
        // Registers before super.onAttach, and onDetach undoes it.
        EventBusHelper.register(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int contentId = getLayoutId();
        if (contentId != 0) {
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // applied.
            return inflater.inflate(contentId, null);
        }
        // Reached when getLayoutId returns 0.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        EventBusHelper.unregister(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppsFlyerTracker.getInstance();
        // The getSimpleName results are discarded, so these lines only fetch the tracker
        // singletons.
        getClass().getSimpleName();
        InternalTracker.getInstance();
        getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppsFlyerTracker.getInstance();
        getClass().getSimpleName();
        InternalTracker.getInstance();
        getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before bindPresenter, so the presenter and initData can use them.
        ButterKnife.bind(this, view);
        bindPresenter();
        initData();
        loadData();
    }
}
