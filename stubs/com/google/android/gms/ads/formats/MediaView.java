// Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads SDK, AdMob), which
// is not available here: the frame a native ad's video plays in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
