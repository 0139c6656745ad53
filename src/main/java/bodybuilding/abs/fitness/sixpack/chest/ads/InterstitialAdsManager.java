/*
 * Builds an AdMob interstitial from the id that AdSourceResolver picks from the given array. load
 * sends a new request only when the previous one has finished or at least 30 minutes have passed
 * since the last one was sent. Each sent request registers this manager as the adapter's
 * LifecycleListener, so adapter callbacks come back here, mark the request finished and reach the
 * stored Listener. destroy detaches and drops the adapter; after that show does nothing and
 * isLoaded returns false.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.ads.admob.AdMobInterstitialAd;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.Controller;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AdSourceResolver;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

/**
 * Loads and shows one interstitial, throttling repeat requests, and passes loaded, failed and
 * closed on to its Listener.
 */
public final class InterstitialAdsManager implements LifecycleListener {

    public Listener listener;
    public Controller interstitialAd;
    private long lastLoadTime = 0;
    /**
     * True while no request is in flight: load clears it when it sends a request, and onAdLoaded
     * or onAdFailed sets it again.
     */
    private boolean loadComplete = true;

    public InterstitialAdsManager(Context mContext, String[] adId) {
        if (adId != null && adId.length > 0) {
            interstitialAd = new AdMobInterstitialAd(mContext, AdSourceResolver.resolveAdSource(adId));
        }
    }

    /**
     * Shows only when an ad is ready.
     */
    public final void show() {
        if (isLoaded()) interstitialAd.show();
    }

    public final void load(Listener listener) {
        this.listener = listener;
        // With no ad ids, or after destroy, there is no interstitial to request.
        if (interstitialAd == null) return;
        long delta = (System.currentTimeMillis() - lastLoadTime);
        // 30 * 60 * 1000 = 1,800,000 ms. Example: a request is sent at minute 0 and is still
        // unanswered; a load at minute 10 reuses it, and a load at minute 31 sends a new one.
        boolean isOutTime = delta >= 30 * 60 * 1000;
        Logger.logLabelledText("InterstitialAdsManager", "isOutTime" + isOutTime);
        // request again once 30 minutes have passed or the previous request has finished
        if (isOutTime || loadComplete) {
            Logger.logLabelledText("InterstitialAdsManager", "OutTime load again");
            interstitialAd.setListener(this);
            interstitialAd.load();
            lastLoadTime = System.currentTimeMillis();
            loadComplete = false;
        } else {
            Logger.logLabelledText("InterstitialAdsManager", "read cache");
        }
    }

    public final boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
        listener = null;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logErrorTagged("InterstitialAdsManager", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
        // Set after the Listener call, so a load made from inside onLoaded still sees the request
        // as in flight and is skipped unless 30 minutes have passed; onAdFailed behaves the same
        // way.
        loadComplete = true;
    }

    @Override
    public final void onAdFailed() {
        Logger.logErrorTagged("InterstitialAdsManager", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
        loadComplete = true;
    }

    @Override
    public final void onAdClosed() {
        Logger.logErrorTagged("InterstitialAdsManager", "===============onAdClosed==========>>>1:");
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public final void onAdClicked() {
        Logger.logErrorTagged("InterstitialAdsManager", "===============onAdClicked==========>>>1:");
    }

    public interface Listener {

        void onLoaded();

        void onClosed();

        void onFailed();
    }
}
