package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.ads.AdNetwork;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

/**
 * Resolves the effective ad source from a stored preference value or a static fallback.
 */
public final class AdSourceResolver {

    /**
     * Resolve ad source given an array of [preferenceKey, staticFallback].
     * A stored value has the form "ADMOB,&lt;id&gt;"; returns the resolved ad unit ID string.
     */
    public static String resolveAdSource(String[] params) {
        // Without a first element nothing is looked up and the initial value is returned.
        String adSourceKey = "";
        if (params.length > 0) {
            adSourceKey = params[0];
            // TextUtils.isEmpty covers both null and "", so a missing key skips the preference
            // lookup.
            String source = !TextUtils.isEmpty(adSourceKey) ?
                    PrefsManager.getInstance().getString(adSourceKey, "") : null;
            if (!TextUtils.isEmpty(source)) {
                String[] idSplit = source.split(",");
                // Only a stored "ADMOB,<id>" with exactly two parts counts. For example,
                // "ADMOB,123" yields "123".
                adSourceKey = idSplit.length == 2 && idSplit[0].equals(AdNetwork.ADMOB.name()) ?
                        idSplit[1] : "";
            } else {
                adSourceKey = "";
            }
            // Falls back to params[1] when no usable stored ID was found.
            if (TextUtils.isEmpty(adSourceKey)) {
                adSourceKey = params.length > 1 ? params[1] : "";
            }
        }
        return adSourceKey;
    }
}
