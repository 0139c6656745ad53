/*
 * Requests an AdMob native ad through AdMobNativeAd and shows it in a container. It uses the same
 * throttle as the interstitial manager: a new request goes out only when the last one has finished
 * or 30 minutes have passed. Each sent request passes a fresh AdLayoutConfig pointing at the
 * workout native ad layout. Adapter callbacks come back to this manager, which forwards loaded and
 * failed to the stored Listener. When ad ids are present, loading, show and error events go to
 * EventTracker, tagged with the first id.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads;

import android.content.Context;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.admob.AdMobNativeAd;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.Host;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AdSourceResolver;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;

public final class NativeAdsManager implements LifecycleListener {
    public Listener listener;
    private Host nativeAd;
    private long lastLoadTime = 0;
    private boolean loadComplete = true;
    /**
     * Kept only to tag analytics events with its first entry; a null or empty array skips every
     * event.
     */
    private String[] adIds;

    public NativeAdsManager(Context mContext, String[] adId) {
        if (adId != null && adId.length > 0) {
            nativeAd = new AdMobNativeAd(mContext, AdSourceResolver.resolveAdSource(adId));
        }
        this.adIds = adId;
    }

    /**
     * Runs load with the stored Listener, so it is throttled the same way; before any load that
     * Listener is null and callbacks are dropped.
     */
    public final void reload() {
        load(listener);
    }

    public final void show(ViewGroup container) {
        if (isLoaded()) {
            nativeAd.attachTo(container);
            // The show event is logged only on this branch, where the ad reported loaded and
            // attachTo was called.
            if (adIds != null && adIds.length > 0) {
                EventTracker.logAdsEvent(adIds[0], "Native", "ads_show");
            }
        }
    }

    public final void load(Listener listener) {
        this.listener = listener;
        // With no ad ids, or after destroy, there is no native ad to request.
        if (nativeAd == null) return;
        long delta = (System.currentTimeMillis() - lastLoadTime);
        boolean isOutTime = (delta >= 30 * 60 * 1000);
        Logger.logLabelledText("NativeAdsManager", "isOutTime" + isOutTime);
        // request again once 30 minutes have passed or the previous request has finished
        if (isOutTime || loadComplete) {
            Logger.logLabelledText("NativeAdsManager", "OutTime load again");
            nativeAd.addListener(this);
            // A new config is built for each sent request; Builder fields not set here stay 0.
            AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
            builder.layoutId = R.layout.item_recycler_workout_native_ad;
            builder.titleId = R.id.lib_ads_title_text;
            builder.bodyId = R.id.lib_ads_content_text;
            builder.iconId = R.id.lib_ads_icon;
            builder.coverId = R.id.lib_ads_cover;
            builder.coverImgId = R.id.lib_ads_cover_img;
            builder.ctaId = R.id.lib_ads_action_text;
            if (builder.layoutId == 0) {
                throw new RuntimeException("layoutId must be not null");
            }
            // The byte 0 only selects the package constructor.
            nativeAd.load(new AdLayoutConfig(builder, (byte) 0));
            lastLoadTime = System.currentTimeMillis();
            loadComplete = false;
            if (adIds != null && adIds.length > 0) {
                EventTracker.logAdsEvent(adIds[0], "Native", "ads_loading");
            }
        } else {
            Logger.logLabelledText("NativeAdsManager", "read cache");
        }
    }

    public final boolean isLoaded() {
        return nativeAd != null && nativeAd.isLoaded();
    }

    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.addListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        listener = null;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logErrorTagged("NativeAdsManager", "===============onAdLoaded==========>>>1:");
        if (listener != null) {
            listener.onLoaded();
        }
        // As in the interstitial manager, the request is marked finished after the Listener call,
        // so a load from inside onLoaded is throttled.
        loadComplete = true;
    }

    @Override
    public final void onAdFailed() {
        Logger.logErrorTagged("NativeAdsManager", "===============onAdFailed==========>>>1:");
        if (listener != null) {
            listener.onFailed();
        }
        loadComplete = true;
        if (adIds != null && adIds.length > 0) {
            EventTracker.logAdsEvent(adIds[0],"Native", "ads_error");
        }
    }

    @Override
    public final void onAdClosed() {
        Logger.logErrorTagged("NativeAdsManager", "===============onAdClosed==========>>>1:");
    }

    @Override
    public final void onAdClicked() {
        Logger.logErrorTagged("NativeAdsManager", "===============onAdClicked==========>>>1:");
    }

    public interface Listener {

        void onLoaded();

        void onFailed();
    }
}
