/*
 * Handles text-to-speech language and Google TTS setup. getLocalizedString picks the string to
 * speak, either in the app's current language or from the default resources, and toLocale maps
 * saved language codes from PrefsManager to a Locale. syncLanguage records the system language and
 * reapplies the chosen one to the app's Resources. The remaining methods check the locale or the
 * TTS package and open the TTS settings, the voice-pack screen or the store page.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;

import java.util.Locale;

public final class TtsUtils {
    public static String getLocalizedString(int stringRes) {
        Resources res = FitnessApplication.getInstance().getResources();
        String speakContent;
        if (PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false)) {
            speakContent = res.getString(stringRes);
        } else {
            // With the preference off, the string is read from a separate Resources whose locale
            // has an empty language, so the lookup falls back to the default, unqualified
            // resources.
            Configuration conf = new Configuration(res.getConfiguration());
            conf.locale = new Locale("");
            speakContent = (new Resources(res.getAssets(), res.getDisplayMetrics(), conf)).getString(stringRes);
            //reset config
            Configuration current = res.getConfiguration();
            current.locale = toLocale(PrefsManager.getInstance().getString("KEY_LANGUAGE_CURRENT", ""));
            res.updateConfiguration(current, res.getDisplayMetrics());
        }
        return speakContent;
    }

    private static Locale toLocale(String lang) {
        lang = lang.toLowerCase();
        // An empty choice falls back to the system language stored by syncLanguage, which defaults
        // to "en" before syncLanguage has run.
        if (lang.isEmpty()) lang = PrefsManager.getInstance().getString("key_language_sys", "en").toLowerCase();
        // Checks run in order: "zh-TW" is lowered to "zh-tw" and gives zh_TW, "en-GB" gives
        // Locale.US, and an unmatched "fr-fr" keeps the current configuration locale.
        if (lang.startsWith("en")) return Locale.US;
        if (lang.equals("zh")) return Locale.CHINA;
        if (lang.equals("zh-cn")) return Locale.CHINA;
        if (lang.equals("zh-hk")) return new Locale("zh", "HK");
        if (lang.equals("zh-tw")) return new Locale("zh", "TW");
        if (lang.startsWith("ar")) return new Locale("ar");
        if (lang.startsWith("es")) return new Locale("es");
        if (lang.startsWith("in")) return new Locale("in");
        if (lang.startsWith("ko")) return Locale.KOREA;
        if (lang.startsWith("vi")) return new Locale("vi");
        return FitnessApplication.getInstance().getResources().getConfiguration().locale;
    }

    public static void openTtsStore(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static boolean isEnglishLocale() {
        Locale currentSysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentSysLocale = FitnessApplication.getInstance().getResources().getConfiguration().getLocales().get(0);
        } else {
            currentSysLocale = FitnessApplication.getInstance().getResources().getConfiguration().locale;
        }
        // Compares the locale's string form with "en", so "en_GB" and "en" count as English and
        // "es_ES" does not.
        return currentSysLocale.toString().startsWith(Locale.ENGLISH.toString());
    }

    public static void openTtsSettings(Context context) {
        context.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }

    public static boolean isTtsInstalled() {
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = FitnessApplication.getInstance().getPackageManager().getPackageInfo("com.google.android.tts", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkgInfo != null;
    }

    public static void syncLanguage() {
        PrefsManager pm = PrefsManager.getInstance();
        Locale locale = FitnessApplication.getInstance().getResources().getConfiguration().locale;
        // Stored as language-country, e.g. "en-US", which toLocale later lowercases and matches by
        // prefix.
        pm.putString("key_language_sys", locale.getLanguage() + "-" + locale.getCountry());
        String lang = pm.getString("KEY_LANGUAGE_CURRENT", "");
        if (!TextUtils.isEmpty(lang)) {
            // reset config
            Resources res = FitnessApplication.getInstance().getResources();
            Configuration conf = res.getConfiguration();
            conf.locale = toLocale(lang);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    //VoiceDataInstallActivity
    public static void openVoiceDataInstall(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity");
        intent = new Intent(Intent.ACTION_MAIN);
        // The intent names an explicit component inside the Google TTS package. If that component
        // is absent, the catch opens the package's store page and shows a toast.
        intent.setComponent(new ComponentName("com.google.android.tts", "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openTtsStore(context);
            Toast.makeText(context, FitnessApplication.getInstance().getString(R.string.tts_notice_install), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
