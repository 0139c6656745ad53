// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK, AdMob), which is
// not available here: the video state of a native ad; ads here never fill, so there is no video.
package com.google.android.gms.ads;

public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }
}
