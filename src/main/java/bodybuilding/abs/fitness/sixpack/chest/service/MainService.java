/*
 * Runs as a sticky started service that turns clock ticks and bus events into reminder
 * notifications and config refreshes. Creation registers the service as an observer of
 * TimeTickNotifier and on the event bus. Destruction undoes both and disposes the three Rx
 * subscriptions the service keeps. On each tick, update runs one pass on an io thread that reads
 * the reminder tables and several preference keys, then compares the current hour and minute
 * against each schedule, so a reminder fires only on a tick that falls inside its minute. A posted
 * "UPDATE_CONFIG" string fetches the update and ads configs from the server and stores them, while
 * Stats events are forwarded to AlarmRepository.
 */
package bodybuilding.abs.fitness.sixpack.chest.service;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Stats;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.base.rx.ErrorConsumer;
import bodybuilding.abs.fitness.sixpack.chest.base.rx.NoOpConsumer;
import bodybuilding.abs.fitness.sixpack.chest.config.UpdateConfigStore;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.AlarmReminderDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.network.ApiClient;
import bodybuilding.abs.fitness.sixpack.chest.data.network.ServerService;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.AdsConfigResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.UpdateBean;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.receiver.TimeTickNotifier;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.util.AppNavigator;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.NotificationHelper;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class MainService extends Service implements Observer {

    private String deviceId;
    private int randomMinute = 30;
    /**
     * Built in onCreate from the ApiClient instance and used by onReceive for both config
     * requests.
     */
    private ServerService server;

    public MainService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started, through launch and
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Observer registration is what makes update run, and the bus registration delivers
        // onReceive and onReminderReceive; onDestroy removes both again.
        TimeTickNotifier.getInstance(this).addObserver(this);
        EventBusHelper.register(this);
        randomMinute = new Random().nextInt(60);

        server = ApiClient.getInstance().create(ServerService.class);
        deviceId = DeviceUtils.getHashedDeviceId(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        TimeTickNotifier.getInstance(this).deleteObserver(this);
        // Each subscription field is null until its first request or tick, which disposeIfActive
        // allows for; disposing here stops pending results from being delivered to a destroyed
        // service.
        disposeIfActive(updateConfigSubscription);
        disposeIfActive(adsConfigSubscription);
        disposeIfActive(bufferSubscription);
    }

    /**
     * Otto hands every posted String here, and anything other than "UPDATE_CONFIG" is ignored.
     * Each call starts two independent requests and overwrites both subscription fields, so
     * onDestroy can dispose only the most recent pair.
     */
    @Subscribe
    public void onReceive(String str) {
        // refresh the update config and the ads config
        if (TextUtils.equals(str, "UPDATE_CONFIG")) {
            // version config
            updateConfigSubscription = server.getUpdateConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<UpdateBean>() {
                        @Override
                        public void onNext(UpdateBean updateBean) {
                            super.onNext(updateBean);
                            // Responses whose code is not 200 are dropped without touching the
                            // stored config.
                            if (updateBean.code == 200) {
                                CourseResponse response = updateBean.data;
                                Logger.logErrorTagged("MainService", "onNext:" + response);
                                CourseResponse oldResponse = UpdateConfigStore.load();
                                // latestVersion is a string parsed with Integer.valueOf, so a
                                // non-numeric value throws NumberFormatException here, before
                                // anything is saved.
                                int latestVersion = Integer.valueOf(response.latestVersion);
                                // The update prompt is posted only when the server latest version is
                                // above 5, whatever version was stored before.
                                boolean hasUpdate = 5 < latestVersion;
                                // Worked through: a stored version of 6 with countDialog 2 and a
                                // server version of 7 give newerVersion true and countDialog 0,
                                // and, since 7 > 5, an UPDATE_SHOW post. A second response of 7
                                // keeps the stored countDialog.
                                int oldVersion = Integer.valueOf(oldResponse.latestVersion);
                                boolean newerVersion = oldVersion < latestVersion;
                                // a newer version resets the state, otherwise the stored one is kept
                                response.countDialog = newerVersion ? 0 : oldResponse.countDialog;
                                // Saving comes before the post, so the store already holds the new
                                // version and countDialog when UPDATE_SHOW goes out.
                                UpdateConfigStore.save(response);
                                if (hasUpdate) {
                                    EventBusHelper.post("UPDATE_SHOW");
                                }
                            }
                        }


                    }, new ErrorConsumer() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            DisposableUtils.disposeQuietly(updateConfigSubscription);
                        }
                    });

            // ads config
            adsConfigSubscription = server.getAdsConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer<AdsConfigResponse>() {
                        @Override
                        public void onNext(AdsConfigResponse adsConfigs) {
                            super.onNext(adsConfigs);
                            if (adsConfigs.code == 200) {
                                NetworkChecker response = adsConfigs.data;
                                Logger.logErrorTagged("MainService", "onNext:" + response);
                                // refresh config
                                PrefsManager.getInstance().putString("ADS_CONFIG",
                                        new Gson().toJson(response));
                                FitnessApplication.setAdsConfig(response);
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            DisposableUtils.disposeQuietly(adsConfigSubscription);
                        }
                    });
        }
    }

    /**
     * Package-private and reassigned on each "UPDATE_CONFIG"; the error callbacks and onDestroy
     * read them to dispose the current request.
     */
    Disposable updateConfigSubscription;
    Disposable adsConfigSubscription;

    /**
     * Null-safe disposal for fields that stay null until first used; a subscription that is
     * already disposed is left as is.
     */
    private static void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Forwards the lastUpdated, count, total and peak of a posted Stats event to
     * AlarmRepository.updateReminder, with the fourth argument fixed at true. Otto runs it on
     * whatever thread posted the event.
     */
    @Subscribe
    public void onReminderReceive(Stats stats) {
        AlarmRepository.updateReminder(stats.lastUpdated, stats.count, stats.total, true, stats.peak);
    }

    /**
     * A plain start: the service never calls startForeground, so a startForegroundService here
     * would get the app killed on O and later. Any exception from starting is swallowed, so
     * callers never see a failure.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(context, MainService.class);

            context.startService(intent);
        } catch (Exception e) {
            // NO OP
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command, including a sticky restart, asks DoJobService to schedule its job,
        // but only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DoJobService.scheduleJob();
        }
        // START_STICKY makes the system recreate the service after killing it, possibly with a
        // null intent; the intent is never read here, so that case needs no handling.
        return START_STICKY;
    }

    /**
     * Replaced on every tick, so onDestroy disposes only the latest pass; earlier passes end on
     * their own after a single run.
     */
    private Disposable bufferSubscription;

    /**
     * Only a TimeTickNotifier triggers work. The pass runs inside Flowable.create on
     * Schedulers.io(), so the database query and resource reads stay off the main thread, and it
     * emits no items, only completion.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (o instanceof TimeTickNotifier) {
            bufferSubscription = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public void subscribe(FlowableEmitter<String> e) throws Exception {
                    Calendar calendar = Calendar.getInstance();
                    // Hour, minute and the day comparisons further down all use this one instant.
                    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    Calendar calendar1 = Calendar.getInstance();
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekday - 1 below
                    // matches items stored as 0 to 6. On a Wednesday, 4, only items with
                    // getWeekday() 3 are picked.
                    int weekday = calendar1.get(Calendar.DAY_OF_WEEK);

                    // checked reminders
                    List<AlarmReminder> reminderList = AlarmRepository.getAlarmReminderDao().queryBuilder()
                            .where(AlarmReminderDao.Properties.IsChecked.eq(true))
                            .build().list();

                    List<AlarmItem> itemList = new ArrayList<>();
                    for (AlarmReminder alarmReminder : reminderList) {
                        List<AlarmItem> exercise = alarmReminder.getExercise();
                        for (AlarmItem item : exercise) {
                            if (item.getWeekday() == weekday - 1) {
                                itemList.add(item);
                            }
                        }
                    }
                    // With at least one checked reminder, an item fires at its exact hour and
                    // minute only if the item itself is also checked.
                    if (reminderList != null && reminderList.size() > 0) {
                        if (!itemList.isEmpty()) {
                            for (AlarmItem mItem : itemList) {
                                if (mItem.isChecked() && hourOfDay == mItem.getHour()
                                        && mItem.getMinute() == minute) {
                                    // Landscape shows a notification tagged "bannernotify".
                                    // Portrait sends nothing while the app is visible; otherwise
                                    // it posts a Tags event, calls AppNavigator.startAppNotify and
                                    // logs "banner". Any other orientation value sends nothing.
                                    if (getResources().getConfiguration().orientation ==
                                            Configuration.ORIENTATION_LANDSCAPE) {
                                        NotificationHelper.showTimeNotification(MainService.this,
                                                getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                    } else if (getResources().getConfiguration().orientation ==
                                            Configuration.ORIENTATION_PORTRAIT && !FitnessApplication.isAppVisible()) {
                                        EventBusHelper.post(new Tags());
                                        AppNavigator.startAppNotify(MainService.this);
                                        EventTracker.logPushNotification("banner");
                                    }
                                }
                            }

                        }
                    } else {
                        // REST_REMIND matters only when no reminder is checked. When it is false,
                        // itemList stays empty, so the hour-early notice below is skipped as well.
                        boolean isRest = PrefsManager.getInstance().getBoolean("REST_REMIND", false);
                        if (isRest) {
                            // The exit dialogs set REST_REMIND with "Remind me at <time>", the time
                            // of the stored reminders whether checked or not
                            // (AlarmRepository.getFirstTime). With none checked, today's items come
                            // from all of them.
                            for (AlarmReminder alarmReminder : AlarmRepository.loadAll()) {
                                for (AlarmItem item : alarmReminder.getExercise()) {
                                    if (item.getWeekday() == weekday - 1) {
                                        itemList.add(item);
                                    }
                                }
                            }
                        }
                        if (isRest && !itemList.isEmpty()) {
                            for (AlarmItem mItem : itemList) {
                                // Unlike the checked branch, the item's own isChecked is not
                                // tested here, but the same orientation rules apply.
                                if (hourOfDay == mItem.getHour() && mItem.getMinute() == minute) {
                                    if (getResources().getConfiguration().orientation ==
                                            Configuration.ORIENTATION_LANDSCAPE) {
                                        NotificationHelper.showTimeNotification(MainService.this,
                                                getString(R.string.notify_fitness_reminder_content), "bannernotify");
                                    } else if (getResources().getConfiguration().orientation ==
                                            Configuration.ORIENTATION_PORTRAIT && !FitnessApplication.isAppVisible()) {
                                        EventBusHelper.post(new Tags());
                                        AppNavigator.startAppNotify(MainService.this);
                                        EventTracker.logPushNotification("banner");
                                    }

                                    // Clearing the flag on the first matching minute makes the
                                    // rest reminder one-shot, and it is cleared even when portrait
                                    // with the app visible sent nothing. Other items matching the
                                    // same minute still fire, since isRest was read before the
                                    // loop.
                                    PrefsManager.getInstance().putBoolean("REST_REMIND", false);
                                }
                            }
                        }
                    }

                    if (!itemList.isEmpty()) {
                        for (AlarmItem mItem : itemList) {
                            // The early notice fires exactly one hour before an item, so an item
                            // at 19:15 gives "beforebanner" at 18:15. An item at hour 0 would need
                            // hourOfDay -1 and never gets one. Item isChecked, orientation and app
                            // visibility are not consulted here.
                            if (hourOfDay == mItem.getHour() - 1 && mItem.getMinute() == minute) {
                                NotificationHelper.showTimeNotification(MainService.this,
                                        getString(R.string.notify_regular_fitness), "beforebanner");
                                EventTracker.logPushNotification("beforebanner");
                            }
                        }
                    }

                    // closeApp Time
                    long closeApp = PrefsManager.getInstance().getLong("CLOSE_APP_TIME", -1);
                    // A value of -1 means unset. The stored time is cleared once the day changes
                    // or the hour reaches 23, so the follow-ups are only sent on the same day as
                    // the close.
                    if (closeApp > 0) {
                        // Worked example: a close at 20:30 gives targets of 21:00, 22:30 and
                        // 00:30. The first two can fire, while the last falls on the next day,
                        // after the stored time was already cleared at 23:00.
                        if (DateUtils.daysBetween(calendar.getTimeInMillis(), closeApp) == 0 && hourOfDay < 23) {
                            ArrayList<Date> mDates = new ArrayList<>();
                            Date mDate30 = DateUtils.addHoursMinutes(closeApp, 0, 30);
                            mDates.add(mDate30);

                            Date mDate2 = DateUtils.addHoursMinutes(closeApp, 2, 0);
                            mDates.add(mDate2);

                            Date mDate4 = DateUtils.addHoursMinutes(closeApp, 4, 0);
                            mDates.add(mDate4);

                            boolean hasTime = hasTime(hourOfDay, minute, mDates);
                            if (hasTime) {
                                String[] resourceArray = getResources().getStringArray(R.array.notification_quick_array);
                                // One message is chosen at random from notification_quick_array
                                // for each sending.
                                String content = resourceArray[new Random().nextInt(resourceArray.length)];
                                Intent intent = AppNavigator.createSplashIntent(MainService.this, true, "quitback");
                                // Request code 1 with FLAG_CANCEL_CURRENT cancels any existing
                                // matching PendingIntent before creating this one, so the new
                                // extras are the ones delivered; the morning reminder uses the
                                // same request code.
                                PendingIntent pIntent = PendingIntent.getActivity(MainService.this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                                NotificationHelper.showNotification(MainService.this,
                                        pIntent,
                                        getString(R.string.notify_quit_app_fixed_title), content);
                                EventTracker.logPushNotification("quitback");
                            }
                        } else {
                            PrefsManager.getInstance().putLong("CLOSE_APP_TIME", -1);
                        }
                    }

                    // first start day reminders
                    long firstApp = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1);
                    boolean isSetting = PrefsManager.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
                    // First-day reminders go out at 16:00, 18:00 and 20:00 on the calendar day of
                    // FIRST_START_APP_LONG_TIME. They stop once IS_SETTING_APP_INIT_DATA is true
                    // or that day has passed, and an unset time of -1 skips them.
                    if (!isSetting && firstApp > 0) {
                        if (DateUtils.daysBetween(calendar.getTimeInMillis(), firstApp) == 0 && minute == 0
                                && (hourOfDay == 16 || hourOfDay == 18 || hourOfDay == 20)) {
                            String[] firstDayArray = getResources().getStringArray(R.array.notification_remind_array);
                            String content = firstDayArray[new Random().nextInt(firstDayArray.length)];

                            NotificationHelper.showTimeNotification(MainService.this,
                                    content, "pulllive");
                            EventTracker.logPushNotification("pulllive");
                        }
                    }

                    // morning reminder
                    if (hourOfDay == 8 && minute == 0) {
                        String[] morningArray = getResources().getStringArray(R.array.notification_remind_array);
                        String content = morningArray[new Random().nextInt(morningArray.length)];
                        String title = getString(R.string.do_excercise);
                        Intent intent = AppNavigator.createSplashIntent(MainService.this, false, "morning");
                        PendingIntent pIntent = PendingIntent.getActivity(MainService.this, 1, intent,
                                PendingIntent.FLAG_CANCEL_CURRENT);

                        NotificationHelper.showNotification(MainService.this, pIntent, title, content);
                        EventTracker.logPushNotification("morning");
                    }

                    // If EVERY_TIME_APP_TIME was never stored, the default is now, which puts
                    // eveningDay on tomorrow, so no evening reminder is sent that day.
                    long everyApp = PrefsManager.getInstance().getLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
                    Calendar eveningDay = Calendar.getInstance();
                    eveningDay.setTimeInMillis(everyApp);
                    // The evening reminders fire only on the day after the stored time.
                    // Calendar.add rolls over the month, so a time stored on 31 January matches on
                    // 1 February, and only then.
                    eveningDay.add(Calendar.DAY_OF_MONTH, 1);
                    if (DateUtils.daysBetween(calendar.getTimeInMillis(), eveningDay.getTimeInMillis()) == 0) {
                        boolean hasTime = false;
                        String content = null;
                        String type = null;
                        // There are two slots: 21:30 tagged "evening1" and 22:30 tagged
                        // "evening2", each with a random message from notification_remind_array.
                        // At any other minute hasTime stays false and nothing is sent.
                        if (hourOfDay == 21 && minute == 30) {
                            hasTime = true;
                            String[] eveningArray = getResources().getStringArray(R.array.notification_remind_array);
                            content = eveningArray[new Random().nextInt(eveningArray.length)];
                            type = "evening1";
                        } else if (hourOfDay == 22 && minute == 30) {
                            hasTime = true;
                            String[] eveningArray = getResources().getStringArray(R.array.notification_remind_array);
                            content = eveningArray[new Random().nextInt(eveningArray.length)];
                            type = "evening2";
                        }

                        if (hasTime) {
                            NotificationHelper.showTimeNotification(MainService.this, content, type);
                            EventTracker.logPushNotification(type);
                        }
                    }

                    // Completing without emitting ends the stream, so the empty subscribe() below
                    // has nothing to consume.
                    e.onComplete();
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();


        }


    }

    /**
     * Returns true as soon as one date's local hour and minute equal the given pair; seconds are
     * ignored and an empty list gives false. Date.getHours and getMinutes use the default time
     * zone, as Calendar.getInstance does in update, so both sides are compared in the same zone.
     */
    static boolean hasTime(int hour, int minute, ArrayList<Date> mDates) {
        boolean has = false;
        for (Date next : mDates) {
            int h = next.getHours();
            int m = next.getMinutes();
            if (hour == h
                    && minute == m) {
                return true;
            }
        }

        return has;
    }
}
