// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, AdMob), which is not
// available here: the banner size constant.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
