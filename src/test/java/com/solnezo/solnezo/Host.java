/*
 * Base of the Robolectric tests. A static block starts one ShopServer and sets the backend and
 * device URL properties before the tests use any app class. Each test resets the server, and
 * afterwards any services still queued are run. The helpers play the OS (running started
 * IntentServices in order, idling the main looper, clicking), report what is on screen, store a
 * logged-in state in the app's preferences and make raw HTTP calls to the server.
 */
package com.solnezo.solnezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ShopServer;

/**
 * Base of the app's tests: plays the host. The stand-in shop backend and device run on this
 * machine, and the two URL settings point the app at them before any of its classes asks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    static ShopServer SHOP;

    static {
        try {
            SHOP = new ShopServer(new File("stubs"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // These are set in the static initializer, so they are in place once the class loads,
        // before any test instance or app activity exists.
        System.setProperty("solnezo.backend.url", SHOP.backendUrl());
        System.setProperty("solnezo.device.url", SHOP.deviceUrl());
    }

    protected Application app;

    @Before
    public void resetShop() throws IOException {
        // Fetched again for each test, because Robolectric builds a new application for every
        // test.
        app = RuntimeEnvironment.getApplication();
        SHOP.reset();
    }

    @After
    public void drainServices() {
        // Runs any service a test left queued, so none is left unrun when the test ends.
        runServices();
    }

    /** Runs the steps with no stand-in answering, then starts it again on the same port. */
    public static void withShopStopped(Runnable steps) throws IOException {
        // The new server gets the device URL's old port, so the device URL set in the system
        // property stays valid.
        int port = new URL(SHOP.deviceUrl()).getPort();
        SHOP.stop();
        try {
            steps.run();
        } finally {
            // This sits in finally, so the server is back even when an assertion in steps fails.
            // SHOP is reassigned, so later helpers use the new instance.
            SHOP = new ShopServer(new File("stubs"), port);
        }
    }

    /** Plays the OS: runs every service the app started, in order, and delivers the replies. */
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Idles first, so services started by pending main-thread work are queued before the loop
        // reads them.
        idle();
        Intent intent;
        // getNextStartedService removes each intent it returns. The loop therefore ends once
        // nothing new was started, and services started by a reply are picked up in the same loop.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends IntentService> service = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
                // Builds the named service, calls create, then handleIntent, which runs
                // onHandleIntent on this thread. A class that is not an IntentService makes
                // asSubclass throw ClassCastException.
                Robolectric.buildIntentService(service, intent).create().handleIntent();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Idling after each service delivers its reply to the caller's Handler before the next
            // one runs, which gives the request-order delivery ConfigRulesTest checks.
            idle();
        }
    }

    /** The fragment the activity shows now. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container);
    }

    /** Runs what is due on the main thread, and the next frames' layout. */
    public static void idle() {
        // Advances 50 ms of simulated time; tasks posted with longer delays stay pending until a
        // test idles for longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown in this test.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    public String string(int id) {
        return app.getString(id);
    }

    /** Stores what a configured install holds: a token the stand-in gave for this account. */
    public String configure(String username, String password) throws IOException {
        String json = post(SHOP.backendUrl() + "/auth/login", "username=" + username + "&password=" + password);
        // Pulls the token value out of the login JSON: {"status":"ok","token":"abc"} gives abc.
        // When the body has no token, the pattern does not match and replaceAll returns the whole
        // body unchanged. The trailing \s* absorbs a final line break, which .* does not match.
        String token = json.replaceAll(".*\"token\":\"([^\"]+)\".*\\s*", "$1");
        // commit writes synchronously, so the token and the configured flag are stored before the
        // test goes on.
        app.getSharedPreferences(string(R.string.app_preferences), Context.MODE_PRIVATE).edit()
                .putString(string(R.string.key_user_token), token)
                .putBoolean(string(R.string.key_is_configured), true)
                .commit();
        return token;
    }

    public static String get(String url, String token) throws IOException {
        return call(url, null, token);
    }

    public static String post(String url, String form) throws IOException {
        return call(url, form, null);
    }

    public static String post(String url, String form, String token) throws IOException {
        return call(url, form, token);
    }

    private static String call(String url, String form, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            connection.setRequestProperty("X-AUTH-TOKEN", token);
        }
        if (form != null) {
            // Asking for an output stream turns the request into a POST with the form as its body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any reply other than 200 is read from the error stream, so callers get the body of
        // refused replies instead of an IOException.
        InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
