package bodybuilding.abs.fitness.sixpack.chest.ads.admob;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.lifecycle.Controller;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Adapts the AdMob interstitial to Controller: start requests an ad, stop shows it when ready.
 * Events map to onAttach for loaded, onDetach for failed, onPause for closed and onResume for
 * clicked.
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
        interstitialAd.setAdListener(this);
    }

    @Override
    public final void start() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public final void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void stop() {
        // Shows only when the ad reports loaded; otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public final boolean isRunning() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Only drops the reference; afterwards start and stop do nothing and isRunning returns false.
     */
    @Override
    public final void reset() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdClicked");
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdClosed");
        // InterstitialAdsManager passes this on to its listener as onClosed.
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Logger.logLabelledText(tag, unitId + "=====" + "onAdFailedToLoad");
        if (listener != null) {
            listener.onDetach();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdLoaded");
        if (listener != null) {
            listener.onAttach();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.logLabelledText(tag, unitId + "=====" + "onAdOpened");
    }
}
