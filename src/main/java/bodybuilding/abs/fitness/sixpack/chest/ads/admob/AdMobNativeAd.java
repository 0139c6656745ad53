/*
 * Loads AdMob unified native ads through one AdLoader and turns the latest ad into a view. load
 * stores the AdLayoutConfig, clears the ready flag and sends a request. The loaded callback keeps
 * only the newest ad and reports readiness once the loader is idle. attachTo then builds a new
 * UnifiedNativeAdView, fills it from the config's layout in populateAdView and puts it in the
 * container. addListener holds a single LifecycleListener, and opened is only logged.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.ads.AdLayoutConfig;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.Host;
import bodybuilding.abs.fitness.sixpack.chest.lifecycle.LifecycleListener;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Adapts an AdMob unified native ad to Host. load requests an ad and attachTo builds its view
 * from an AdLayoutConfig. Loaded, failed, closed and clicked are forwarded to the
 * LifecycleListener.
 */
public class AdMobNativeAd extends AdListener implements Host {
    private final String tag = AdMobNativeAd.class.getSimpleName();
    /**
     * Used to create the UnifiedNativeAdView and the MediaView; the inflater also comes from it.
     */
    private Context context;
    private LayoutInflater inflater;
    private AdLoader adLoader;
    private String unitId;
    private UnifiedNativeAd nativeAd = null;
    private UnifiedNativeAdView adView;
    /**
     * Set by load and read by attachTo and populateAdView; until a load supplies a config with a
     * non-zero layoutId, attachTo does nothing.
     */
    private AdLayoutConfig layoutConfig;
    /**
     * Ready flag read by isLoaded: load clears it, and the loaded callback sets it when the loader
     * is idle.
     */
    private boolean enabled = false;
    private LifecycleListener listener;

    public AdMobNativeAd(Context mContext, String adId) {
        context = mContext;
        unitId = adId;
        inflater = LayoutInflater.from(context);
        // Video ads start with sound on.
        final VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        final NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The loader is built once, with this class as its AdListener; each load reuses it with a
        // new AdRequest.
        adLoader = new AdLoader.Builder(mContext, adId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Logger.logLabelledText(tag, unitId + "===" + "onAdLoaded");
                        // The newest ad always replaces the previous one, which is destroyed. It
                        // is only flagged ready and reported when adLoader.isLoading() returns false.
                        if (nativeAd != null && nativeAd != unifiedNativeAd) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        if (adLoader != null) {
                            boolean isRefresh = adLoader.isLoading();
                            if (!isRefresh) {
                                enabled = true;
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                            }
                        }
                    }
                }).withAdListener(this)
                .withNativeAdOptions(adOptions).build();
    }

    @Override
    public final void attachTo(ViewGroup parent) {
        if (nativeAd != null && layoutConfig != null && layoutConfig.layoutId != 0 && parent != null) {
            // A new ad view is created on every attach and replaces the field, so destroy only
            // sees the most recent one.
            adView = new UnifiedNativeAdView(context);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            populateAdView(adView);
            // The container is emptied first so the ad view is its only child.
            parent.removeAllViews();
            parent.addView(adView);
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void load(AdLayoutConfig config) {
        if (adLoader != null) {
            layoutConfig = config;
            // Only the flag is cleared. The previous ad stays in nativeAd, and attachTo checks
            // that field rather than the flag, so it can still show the old ad while the new
            // request runs.
            enabled = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public final boolean isLoaded() {
        return enabled;
    }

    @Override
    public final void destroy() {
        if (nativeAd != null) {
            // For a video ad, the most recently attached view has its media view removed and the
            // ad set on it again before the ad is destroyed.
            if (nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) {
                if (adView != null) {
                    adView.setMediaView(null);
                    adView.setNativeAd(nativeAd);
                }
            }
            nativeAd.destroy();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.logLabelledText(tag, "onAdClicked===" + unitId);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.logLabelledText(tag, "onAdClosed===" + unitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Unlike the other two adapters, this one logs errorCode; the listener still gets no code.
        Logger.logLabelledText(tag, "onAdFailedToLoad===" + "code:" + errorCode + "===" + unitId);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.logLabelledText(tag, "onAdOpened===" + unitId);
    }

    /**
     * Inflates the config's layout with nativeAdView as parent for layout params but without
     * attaching it. It fills each asset view found by id and registers it with nativeAdView, then
     * binds the ad and adds the inflated root last.
     */
    private void populateAdView(UnifiedNativeAdView nativeAdView) {

        final View root = inflater.inflate(layoutConfig.layoutId, nativeAdView, false);

        // Title, body, icon and call-to-action views are optional: any of these ids that the
        // layout lacks is skipped.
        TextView headline = root.findViewById(layoutConfig.titleId);
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(headline);
        }

        TextView body = root.findViewById(layoutConfig.bodyId);
        if (body != null) {
            body.setText(nativeAd.getBody());
            nativeAdView.setBodyView(body);
        }

        ImageView icon = root.findViewById(layoutConfig.iconId);
        if (icon != null) {
            // The icon view is made visible and registered even when the ad has no icon drawable,
            // keeping whatever the layout shows.
            icon.setVisibility(View.VISIBLE);
            if (nativeAd.getIcon() != null) {
                Drawable drawable = nativeAd.getIcon().getDrawable();
                if (drawable != null) icon.setImageDrawable(drawable);
            }
            nativeAdView.setIconView(icon);
        }

        ViewGroup coverContainer = root.findViewById(layoutConfig.coverId);
        // Video ads get a MediaView added to the cover container; other ads use the cover image
        // view.
        if (nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) {
            MediaView media = new MediaView(context);
            nativeAdView.setMediaView(media);
            coverContainer.addView(media);
        } else {
            ImageView cover = root.findViewById(layoutConfig.coverImgId);
            List<NativeAd.Image> imgIcons = nativeAd.getImages();
            if (imgIcons != null && imgIcons.size() > 0) {
                // The first image with a drawable wins. Example: with images whose drawables are
                // null, A and B, the cover shows A.
                for (NativeAd.Image imgIcon : imgIcons) {
                    if (imgIcon.getDrawable() != null) {
                        cover.setImageDrawable(imgIcon.getDrawable());
                        break;
                    }
                }
            }
            nativeAdView.setImageView(cover);
            cover.setVisibility(View.VISIBLE);
        }

        View callToActionView = root.findViewById(layoutConfig.ctaId);
        if (callToActionView != null) {
            // The view at ctaId must be a Button or a subclass, otherwise this cast throws
            // ClassCastException.
            Button button = (Button) callToActionView;
            button.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToActionView);
        }

        // Called only after every asset view has been registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.addView(root);
    }
}
