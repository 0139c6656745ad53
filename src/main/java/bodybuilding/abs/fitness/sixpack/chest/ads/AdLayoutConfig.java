/*
 * Carries the resource ids of a native ad layout and of its child views. Package code fills a
 * Builder's fields and passes it to the package constructor, which copies every value.
 * AdMobNativeAd reads the public ids to inflate and fill the ad view.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads;

public final class AdLayoutConfig {
    public int layoutId;
    public int titleId;
    public int coverId;
    public int bodyId;
    public int ctaId;
    public int coverImgId;
    public int iconId;
    private int adChoicesId;
    private int starRatingId;
    private int storeId;

    private AdLayoutConfig(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
        this.coverId = builder.coverId;
        this.bodyId = builder.bodyId;
        this.adChoicesId = builder.adChoicesId;
        this.ctaId = builder.ctaId;
        this.starRatingId = builder.starRatingId;
        this.storeId = builder.storeId;
        this.coverImgId = builder.coverImgId;
        this.iconId = builder.iconId;
    }

    // package-level entry to the private constructor
    AdLayoutConfig(Builder builder, byte marker) {
        // The marker byte is ignored; it only gives this constructor a signature separate from the
        // private one.
        this(builder);
    }

    public static final class Builder {
        int layoutId;
        int titleId;
        int coverId;
        int bodyId;
        int adChoicesId;
        int ctaId;
        int starRatingId;
        int storeId;
        int coverImgId;
        int iconId;
    }
}
