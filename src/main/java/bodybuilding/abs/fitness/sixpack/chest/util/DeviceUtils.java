package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device identity (ANDROID_ID and a hash of it), SIM country and installed-package checks.
 */
public final class DeviceUtils {

    /**
     * MD5 hex of ANDROID_ID: stable for the device, so it serves as the user key. A device that
     * reports no id hashes the empty string.
     */
    public static String getHashedDeviceId(Context context) {
        String androidId = getAndroidId(context);
        return SignatureUtils.md5(androidId == null ? "" : androidId);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The SIM's ISO country code, e.g. "us"; "" without telephony.
     */
    public static String getSimCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        return country == null ? "" : country;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
