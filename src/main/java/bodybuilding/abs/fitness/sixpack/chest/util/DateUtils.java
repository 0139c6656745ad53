package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The record strip's start day, the app version, and the Facebook page and feedback mail intents.
 * Day keys, day boundaries and durations, and the one-second countdown.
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
        calendar.setTime(getDayStart(first > 0 ? first : System.currentTimeMillis()));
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

    private static final long DAY_MILLIS = 86400000L;
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Emits n, n-1, ..., 0 on the main thread: n at once, then one value per second.
     */
    public static Flowable<Integer> countdown(final int n) {
        return Flowable.intervalRange(0, n + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return n - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The day key of a date, e.g. "2024-03-09"; parseDate turns it back into that day's start.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    /**
     * Milliseconds of 00:00 on the day named by a formatDate key.
     */
    public static long parseDate(String day) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a day key: " + day, e);
        }
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date getTodayStart() {
        return getDayStart(System.currentTimeMillis());
    }

    /**
     * The last millisecond of today, 23:59:59.999.
     */
    public static Date getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 00:00 of the day holding the given time; any long is accepted, including -1.
     */
    public static Date getDayStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * True when more than 24 hours have passed since the given time.
     */
    public static boolean isMoreThanOneDay(long timeMillis) {
        return System.currentTimeMillis() - timeMillis > DAY_MILLIS;
    }

    /**
     * Calendar days from earlier's day to later's day; e.g. yesterday 23:00 to today 01:00 is 1.
     */
    public static int daysBetween(long later, long earlier) {
        long diff = getDayStart(later).getTime() - getDayStart(earlier).getTime();
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one day.
        return (int) Math.round((double) diff / DAY_MILLIS);
    }

    public static int getDayOfMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Date addHoursMinutes(long timeMillis, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 65 gives "01:05", 3725 "1:02:05".
     */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
