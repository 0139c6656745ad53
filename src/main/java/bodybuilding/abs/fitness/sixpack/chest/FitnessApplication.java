/*
 * Sets up process-wide state once in onCreate and exposes it through a static singleton. onCreate
 * stores the instance first. It then opens the user database session, copies the content database
 * from the assets, opens that session, calls AlarmRepository.createDefault, restores the ads
 * config from preferences, builds the speech manager, registers an activity counter and finally
 * launches MainService. The static flags and the started-activity count are shared by the whole
 * process. Every speech method forwards to the one TtsManager, so all of them need onCreate to
 * have run first.
 */
package bodybuilding.abs.fitness.sixpack.chest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DaoMaster;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DaoSession;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DbOpenHelper;
import bodybuilding.abs.fitness.sixpack.chest.service.MainService;
import bodybuilding.abs.fitness.sixpack.chest.util.FileUtil;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsManager;

import com.google.gson.Gson;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.IOException;

/**
 * The application: it is the app-wide Context, holds the user and content database sessions, the
 * ads config and the speech engine, and knows whether any of its activities is started.
 */
public class FitnessApplication extends Application {
    /** The user's own records: weights, day and course records, reminders, profile. */
    private static final String USER_DATABASE = "fitness_user.db";
    /** The courses and actions, shipped in the assets and copied over on every start. */
    private static final String CONTENT_DATABASE = "fitness_content.db";

    /**
     * Set at the start of onCreate; until then getInstance returns null, and the static calls that
     * go through it (setAdsConfig, releaseTts) would dereference null.
     */
    private static FitnessApplication instance;
    /**
     * Goes up on each started event and down on each stopped event; for example, two activities
     * started and one stopped leaves 1.
     */
    private static int startedActivities;
    private static boolean adShowing;
    private static boolean mainOpened;
    private static boolean exiting;
    private static boolean workoutActive;

    /**
     * Stays null when no ads config was saved, until setAdsConfig replaces it, so readers must
     * check for null.
     */
    public NetworkChecker adConfig;
    private DaoSession daoSession;
    private DaoSession contentDaoSession;
    private TtsManager ttsManager;

    public static FitnessApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBusHelper.createBus();

        // The user session keeps greenDAO's default identity scope, unlike the content session
        // opened below.
        daoSession = new DaoMaster(new DbOpenHelper(this, USER_DATABASE).getWritableDb()).newSession();
        // A failed copy is only logged; onCreate goes on and still opens the content database by
        // name.
        try {
            // The copy has to finish before the helper opens the file, so the session sees the
            // copied database.
            FileUtil.copyDatabaseFromAssets(this, CONTENT_DATABASE);
        } catch (IOException e) {
            Logger.logThrowable(e);
        }
        // No identity scope: every query hands out fresh objects, which callers then change.
        contentDaoSession = new DaoMaster(new DbOpenHelper(this, CONTENT_DATABASE).getWritableDb())
                .newSession(IdentityScopeType.None);
        AlarmRepository.createDefault();

        // When the ADS_CONFIG preference is missing or empty, parsing is skipped and adConfig
        // keeps null.
        String adsConfig = PrefsManager.getInstance().getString("ADS_CONFIG", "");
        if (!TextUtils.isEmpty(adsConfig)) {
            // Gson maps the stored JSON text onto a NetworkChecker; text Gson cannot parse throws
            // out of onCreate.
            adConfig = new Gson().fromJson(adsConfig, NetworkChecker.class);
        }

        // The manager is only created here; initTts later hands a callback to TtsManager.init.
        ttsManager = new TtsManager(this);
        // Only the started and stopped callbacks have bodies; together they keep startedActivities
        // equal to the number of started activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        // Launched last, after the sessions, the ads config and the speech manager are in place.
        MainService.launch(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession getContentDaoSession() {
        return contentDaoSession;
    }

    /**
     * Static so callers without the instance can replace the config; it writes through the stored
     * instance.
     */
    public static void setAdsConfig(NetworkChecker config) {
        instance.adConfig = config;
    }

    public void speak(String text) {
        ttsManager.speak(text);
    }

    public void initTts(TtsManager.TtsCallback callback) {
        ttsManager.init(callback);
    }

    /**
     * Static, unlike the other speech methods, so it reaches the manager through the stored
     * instance.
     */
    public static void releaseTts() {
        instance.ttsManager.release();
    }

    public void stopSpeech() {
        ttsManager.stop();
    }

    public void setCallback(TtsManager.TtsCallback callback) {
        ttsManager.setCallback(callback);
    }

    /**
     * True while at least one of the app's activities is started.
     */
    public static boolean isAppVisible() {
        // For example, one activity started and then stopped leaves the count at 0, so this
        // returns false.
        return startedActivities > 0;
    }

    /**
     * These flags are plain static fields with no locking; each read returns whatever the last
     * setter stored.
     */
    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setMainOpened(boolean opened) {
        mainOpened = opened;
    }

    public static void setExiting(boolean isExiting) {
        exiting = isExiting;
    }

    public static void setWorkoutActive(boolean active) {
        workoutActive = active;
    }

    public static boolean isWorkoutActive() {
        return workoutActive;
    }
}
