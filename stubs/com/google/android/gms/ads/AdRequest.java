// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, AdMob), which is not
// available here: an ad request built by its Builder; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
