package bodybuilding.abs.fitness.sixpack.chest.ads;

import android.content.Context;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.ads.admob.AdMobBannerAd;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.ViewBridge;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AdSourceResolver;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

/**
 * Wraps one banner and turns its ad callbacks into Listener calls: onAdLoaded and onAdFailed.
 */
public final class BannerAdsManager implements LifecycleListener {
    protected Listener listener;
    private ViewBridge bannerAd;

    /**
     * With a null or empty id array no banner is created, so isLoaded stays false and show and
     * load do nothing.
     */
    public BannerAdsManager(Context mContext, String[] adId) {
        if (adId != null && adId.length > 0) {
            bannerAd = new AdMobBannerAd(mContext, AdSourceResolver.resolveAdSource(adId));
        }
    }

    public final void show(ViewGroup adLayout) {
        if (isLoaded()) bannerAd.attachTo(adLayout);
    }

    /**
     * The listener is stored before load, so a callback fired during load still reaches it.
     */
    public final void load(Listener listener) {
        this.listener = listener;
        if (bannerAd == null) return;
        bannerAd.addListener(this);
        bannerAd.load();
    }

    public final boolean isLoaded() {
        return bannerAd != null && bannerAd.isLoaded();
    }

    /**
     * Unhooks this manager before releasing, so no callback arrives after destroy; later show or
     * isLoaded calls see null and do nothing.
     */
    public final void destroy() {
        if (bannerAd != null) {
            bannerAd.addListener(null);
            bannerAd.destroy();
            bannerAd = null;
        }
        listener = null;
    }

    public final void clearListener() {
        listener = null;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logErrorTagged("BannerAdsManager", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public final void onAdFailed() {
        Logger.logErrorTagged("BannerAdsManager", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public final void onAdClosed() {
        Logger.logErrorTagged("BannerAdsManager", "===============onAdClosed==========>>>1:");
    }

    @Override
    public final void onAdClicked() {
        Logger.logErrorTagged("BannerAdsManager", "===============onAdClicked==========>>>1:");
    }

    public interface Listener {

        void onLoaded();

        void onFailed();
    }
}
