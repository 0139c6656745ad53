/*
 * Drives the update and ads config fetch under Robolectric from server to screen. Each test either
 * writes the JSON answers into a temporary folder that ConfigServer serves, or starts a plain-text
 * HttpServer on the same host and port. It then turns the service start the application recorded
 * into a running MainService, opens home, and checks the stored configs and the update dialog. The
 * await loop polls a condition while draining the main looper, because results arrive only after
 * real time passes and as posted main-looper work. Servers are kept in fields so stopServers can
 * free the port for the next test.
 */
package bodybuilding.abs.fitness.sixpack.chest.service;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.FreshProcess;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.config.ServerConfig;
import bodybuilding.abs.fitness.sixpack.chest.config.UpdateConfigStore;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.dialog.UpdateDialog;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.view.main.MainActivity;
import bodybuilding.abs.fitness.sixpack.chest.view.ordinary.SplashActivity;
import configserver.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update and ads configs that MainService fetches when home opens for the day's first time, from the
 * config server stand-in, which listens where the app's setting points; home's update dialogs follow them.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateConfigTest {
    /**
     * Ads answer used both as what the server returns and as the preference value one test
     * preloads; the first test checks its bannertraindetails_frequency of 100 and its
     * pause_frequency fragment after the fetch.
     */
    private static final String ADS = "{\"bannertraindetails_frequency\":100,\"pause_frequency\":30}";

    /**
     * A fresh folder per test, so answer files written by serve in one test never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * Set only by serve; it stays null when a test uses plainServer instead.
     */
    private ConfigServer configServer;
    /**
     * Set only by the plain-text test.
     */
    private HttpServer plainServer;

    @Before
    public void device() throws Exception {
        FreshProcess.reset();
        // The device's part: an id, the installed app's signature and a store app.
        app = RuntimeEnvironment.getApplication();
        FreshProcess.identify(app);
        // Registers a package named com.android.vending with the shadow package manager; the first
        // test expects the store intent's component to carry this package name.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
    }

    @After
    public void stopServers() {
        // A test may fail before serve runs, or use the other server, so each server is stopped
        // only if it was created.
        if (configServer != null) {
            configServer.stop();
        }
        if (plainServer != null) {
            // A delay of 0 closes the server at once without waiting for open exchanges.
            plainServer.stop(0);
        }
    }

    @Test
    public void newerVersionShowsUpdateDialogOnHomeAndOpensStore() throws Exception {
        // force_version 5 with latest_version 6 gives a dialog that is not forced, unlike the
        // force_version 6 answer in the next test.
        serve("{\"content\":\"Version 6 is out\",\"force_version\":\"5\",\"latest_version\":\"6\","
                + "\"show_dialog\":true,\"path\":\"com.example.workout.next\",\"count_dialog\":0}");
        startService();

        // Splash records two activity starts; the first is discarded and the second is the home
        // intent, so home opens with Splash's own intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(app).getNextStartedActivity();
        Intent home = shadowOf(app).getNextStartedActivity();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The dialog appears only once the served config has been fetched and stored, so this
        // polls for up to 20 s.
        UpdateDialog dialog = updateDialog(main);
        assertFalse(dialog.forceUpdate);

        assertEquals("Version 6 is out", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_content)).getText().toString());
        // Home's iv_point view must be shown as well as the dialog.
        assertTrue(main.findViewById(R.id.iv_point).isShown());
        assertEquals("6", UpdateConfigStore.load().latestVersion);
        // Both forms of the ads answer are checked: the parsed value on the application's adConfig
        // and the raw JSON kept under ADS_CONFIG.
        assertEquals(100, FitnessApplication.getInstance().adConfig.bannerTrainDetailsFrequency);
        assertTrue(PrefsManager.getInstance().getString("ADS_CONFIG", "").contains("\"pause_frequency\":30"));

        dialog.getView().findViewById(R.id.tv_dialog_btn).performClick();
        Intent storeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.workout.next", storeIntent.getDataString());
        assertEquals("com.android.vending", storeIntent.getComponent().getPackageName());
    }

    @Test
    public void forceVersionAboveFiveShowsTheForcedDialogWithoutClose() throws Exception {
        // force_version 6 with an empty path: the dialog opens forced, with its close icon gone
        // and the force_update title.
        serve("{\"content\":\"Update now\",\"force_version\":\"6\",\"latest_version\":\"7\",\"path\":\"\"}");
        startService();

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        UpdateDialog dialog = updateDialog(main);
        assertTrue(dialog.forceUpdate);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.iv_dialog_close).getVisibility());
        assertEquals(main.getString(R.string.force_update),
                ((TextView) dialog.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void sameVersionAgainKeepsTheStoredDialogCount() throws Exception {
        // A stored config for version 6 with countDialog 3; the served answer for the same latest
        // version has no count_dialog field.
        CourseResponse stored = new CourseResponse();
        stored.latestVersion = "6";
        stored.forceVersion = "5";
        stored.countDialog = 3;
        UpdateConfigStore.save(stored);
        serve("{\"content\":\"Still 6\",\"force_version\":\"5\",\"latest_version\":\"6\",\"show_dialog\":true,\"path\":\"\"}");
        MainService service = startService();

        openHome(service);

        CourseResponse now = UpdateConfigStore.load();
        assertEquals("Still 6", now.content);
        // The content is replaced by the new answer, but countDialog stays 3 when latest_version
        // repeats.
        assertEquals(3, now.countDialog);
    }

    @Test
    public void plainTextAnswerLeavesStoredConfigs() throws Exception {
        CourseResponse stored = new CourseResponse();
        stored.latestVersion = "6";
        stored.forceVersion = "5";
        stored.countDialog = 1;
        UpdateConfigStore.save(stored);
        // Raw stored string, compared exactly after the fetch.
        String storedUpdate = PrefsManager.getInstance().getString("UPDATE_CONFIG", "");
        PrefsManager.getInstance().putString("ADS_CONFIG", ADS);
        // A server on the setting's port that answers every path with plain text.
        URI base = URI.create(ServerConfig.get("base_url"));
        // Binds the host and port of base_url so the app's requests reach this server; a backlog
        // of 0 lets the system pick its default.
        plainServer = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        plainServer.createContext("/", exchange -> {
            byte[] body = "Service Unavailable".getBytes(Charset.forName("UTF-8"));
            // Status 200 with a body that is not JSON, so the request succeeds at the HTTP level
            // and only the body is unusable.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        plainServer.start();
        MainService service = startService();

        openHome(service);

        // openHome has waited until both subscriptions were disposed, so both stored strings are
        // compared after the requests ended.
        assertEquals(storedUpdate, PrefsManager.getInstance().getString("UPDATE_CONFIG", ""));
        assertEquals(ADS, PrefsManager.getInstance().getString("ADS_CONFIG", ""));
    }

    /**
     * Writes the update answer as upgrade.json and the ads answer as kuy.json in UTF-8, then
     * starts ConfigServer over the folder; it has to run before home opens.
     */
    private void serve(String upgrade) throws IOException {
        Charset utf8 = Charset.forName("UTF-8");
        Files.write(new File(folder.getRoot(), "upgrade.json").toPath(), upgrade.getBytes(utf8));
        Files.write(new File(folder.getRoot(), "kuy.json").toPath(), ADS.getBytes(utf8));
        configServer = new ConfigServer(folder.getRoot());
        configServer.start();
    }

    /** The host starts the service the application asked for at its start. */
    private MainService startService() {
        // getNextStartedService removes the recorded intent, so each test can call this once.
        Intent intent = shadowOf(app).getNextStartedService();
        // create, then startCommand with flags 0 and start id 1, the calls the system makes for a
        // first start.
        return Robolectric.buildService(MainService.class, intent).create().startCommand(0, 1).get();
    }

    /** Opens home, the day's first open, and waits until both requests have ended. */
    private static void openHome(MainService service) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The subscription is null until the fetch begins, so the null check keeps the poll from
        // throwing early; the ads subscription is read only after that.
        await("fetch did not end", () -> service.updateConfigSubscription != null
                && service.updateConfigSubscription.isDisposed() && service.adsConfigSubscription.isDisposed());
    }

    /** The update dialog that home shows once the served config is stored. */
    private static UpdateDialog updateDialog(FragmentActivity home) throws InterruptedException {
        // A one-element array lets the lambda hand back the found dialog, since a lambda cannot
        // assign a local variable.
        UpdateDialog[] shown = new UpdateDialog[1];
        await("no update dialog on home", () -> {
            // Scans every attached fragment; if more than one UpdateDialog is present, the last
            // one wins.
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UpdateDialog) {
                    shown[0] = (UpdateDialog) fragment;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static void await(String failure, BooleanSupplier done) throws InterruptedException {
        // Deadline of 20 s of wall time. Each pass checks the condition, asserts the deadline,
        // drains the main looper and sleeps 20 ms; a condition met after 300 ms takes about 15
        // passes.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(failure, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more drain after success, so work posted with the final result has run before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
