/*
 * Wraps one AdView of the standard banner size for a single unit id and receives its AdListener
 * callbacks. load clears the ready flag and sends a fresh request; onAdLoaded sets the flag.
 * attachTo moves the banner into a container only while the flag is set. Every callback is logged
 * with the unit id. addListener holds a single listener and replaces any earlier one, and opened
 * is only logged.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads.admob;

import android.content.Context;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.ViewBridge;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Adapts the AdMob banner to ViewBridge: loaded, failed, closed and clicked are forwarded to the
 * LifecycleListener.
 */
public class AdMobBannerAd extends AdListener implements ViewBridge {
    private final String tag = AdMobBannerAd.class.getSimpleName();
    private AdView adView;
    private String unitId;
    /**
     * Ready flag read by isLoaded and attachTo; it is false until the first onAdLoaded.
     */
    private boolean enabled = false;
    private LifecycleListener listener;

    public AdMobBannerAd(Context mContext, String adId) {
        unitId = adId;
        adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        adView.setAdListener(this);
    }

    @Override
    public final void load() {
        if (adView != null) {
            // Cleared before each request so isLoaded stays false until this request loads; a
            // failed reload leaves it false.
            enabled = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public final void attachTo(final ViewGroup parent) {
        if (parent != null && adView != null && enabled) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // banner is first removed from any earlier container.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clearing the target leaves the banner as its only child.
            parent.removeAllViews();
            parent.addView(adView);
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isLoaded() {
        return enabled;
    }

    @Override
    public final void destroy() {
        // After destroy, load and attachTo do nothing because adView is null.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.logLabelledText(tag, "onAdClicked====" + unitId);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.logLabelledText(tag, "onAdClosed====" + unitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is neither logged nor passed on; the listener only learns that the request
        // failed.
        super.onAdFailedToLoad(errorCode);
        Logger.logLabelledText(tag, "onAdFailedToLoad====" + unitId);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Set before the listener is told, so a listener that calls isLoaded or show from
        // onAdLoaded finds the banner ready.
        enabled = true;
        Logger.logLabelledText(tag, "onAdLoaded====" + unitId);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.logLabelledText(tag, "onAdOpened====" + unitId);
    }
}
