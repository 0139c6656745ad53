// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, AdMob), which is not
// available here: the ad event callbacks, each a no-op until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
