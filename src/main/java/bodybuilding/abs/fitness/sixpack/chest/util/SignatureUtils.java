/*
 * Computes a lowercase hex MD5 digest of the app's signing signatures. getApkSignatureMd5 joins
 * the character form of every signature and passes that string to md5, and it returns an empty
 * string if the package lookup fails.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureUtils {
    public static String getApkSignatureMd5(Context context) {
        String apkVerifySignMd5 = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sign = packageInfo.signatures;
            StringBuilder sb = new StringBuilder();
            for (Signature signature : sign) {
                sb.append(signature.toCharsString());
            }

            apkVerifySignMd5 = md5(sb.toString());
            Logger.logErrorTagged("TAG","getApkVerifySignMd5=======>>>1:"+apkVerifySignMd5);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apkVerifySignMd5;
    }

    /**
     * Returns 32 hex characters, two per digest byte, or an empty string if MD5 or UTF-8 is
     * unavailable.
     */
    static String md5(String str) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        final StringBuilder hex = new StringBuilder(2 * digest.length);
        for (final byte B : digest) {
            // B & 0xFF turns the signed byte into 0..255, and Integer.toHexString drops leading
            // zeros, so byte 0x0A gives "a" and is padded to "0a", while -1 gives "ff".
            if ((B & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(B & 0xFF));
        }
        return hex.toString();
    }
}
