/*
 * Wraps one AdMob InterstitialAd for a single unit id and acts as its AdListener. load sends a
 * fresh request on every call. isLoaded asks the SDK object directly whether an ad is ready, and
 * destroy drops the reference. Every callback is logged with the unit id, and opened is only
 * logged.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads.admob;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.lifecycle.Controller;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Adapts the AdMob interstitial to Controller: load requests an ad, show shows it when ready.
 * Loaded, failed, closed and clicked are forwarded to the LifecycleListener.
 */
public class AdMobInterstitialAd extends AdListener implements Controller {
    private final String tag = AdMobInterstitialAd.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private String unitId;
    private LifecycleListener listener;

    public AdMobInterstitialAd(Context mContext, String adId) {
        unitId = adId;
        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(unitId);
        // Registering itself here routes every SDK callback through the overrides below.
        interstitialAd.setAdListener(this);
    }

    @Override
    public final void load() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public final void setListener(LifecycleListener listener) {
        // Replaces any earlier listener; with null, callbacks are still logged but not forwarded.
        this.listener = listener;
    }

    @Override
    public final void show() {
        // The SDK readiness check is repeated here, so calling show before an ad loads does
        // nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public final boolean isLoaded() {
        // Unlike the banner and native adapters, readiness is not kept in a field but read from
        // the SDK each time.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Only drops the reference; afterwards load and show do nothing and isLoaded returns false.
     */
    @Override
    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdClicked");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        // Forwarding closed lets InterstitialAdsManager pass it on as Listener.onClosed.
        super.onAdClosed();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdClosed");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is not logged or passed on.
        super.onAdFailedToLoad(errorCode);
        Logger.logLabelledText(tag, unitId + "=====" + "onAdFailedToLoad");
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdLoaded");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdOpened");
    }
}
