package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;

public final class StoreLauncher {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * A non-empty fakeUrl overrides both store links, and both callers here pass an empty one, so
     * the link is built from pkgName.
     */
    private static Uri buildUri(final String fakeUrl, final String pkgName, final boolean isWebStore) {
        Uri uri;
        if (!TextUtils.isEmpty(fakeUrl)) {
            uri = Uri.parse(fakeUrl);
        } else if (isWebStore) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName);
        } else {
            uri = Uri.parse("market://details?id=" + pkgName);
        }
        return uri;
    }

    public static void openAppStore(final String pkgName) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (DeviceUtils.isPackageInstalled(FitnessApplication.getInstance(), PLAY_STORE_PACKAGE)) {
                intent.setData(buildUri("", pkgName, false));
                intent.setClassName(PLAY_STORE_PACKAGE, "com.android.vending.AssetBrowserActivity");
                FitnessApplication.getInstance().startActivity(intent);
            } else {
                openWebStore("", pkgName);
            }
        } catch (ActivityNotFoundException anfe) {
            openWebStore("", pkgName);
        }
    }

    private static void openWebStore(final String fakeUrl, final String pkgName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(buildUri(fakeUrl, pkgName, true));

        // Starts only when some activity can handle the URL, so a device without a handler gets
        // nothing rather than an exception.
        if (intent.resolveActivity(FitnessApplication.getInstance().getPackageManager()) != null) {
            FitnessApplication.getInstance().startActivity(intent);
        }
    }
}
