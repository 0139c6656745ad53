// Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads SDK, AdMob), which is
// not available here: holds the image asset type of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
