package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The record strip's start day, the app version, and the Facebook page and feedback mail intents.
 */
public final class DateUtils {
    private static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/link.example";
    private static final String FEEDBACK_MAIL = "feedback@link.example";

    /**
     * The Sunday that starts the week of the first app start (FIRST_START_APP_LONG_TIME, or now
     * when it was never stored), at 00:00. The record strip counts whole weeks from it.
     */
    public static Date getStartDate() {
        long first = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils2.getDayStart(first > 0 ? first : System.currentTimeMillis()));
        calendar.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTime();
    }

    /**
     * 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the app's Facebook page in whatever handles the link (the Facebook app or a browser).
     */
    public static void openFacebookPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE_URL));
        // Started from the application context, so it needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            FitnessApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Opens a mail app with the feedback address and a subject naming the app and its version.
     */
    public static void sendFeedback() {
        Context context = FitnessApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_MAIL));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_MAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + getVersionName(context));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logThrowable(e);
        }
    }
}
