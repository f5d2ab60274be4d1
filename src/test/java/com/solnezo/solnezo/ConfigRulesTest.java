/*
 * Checks the rules that login, pairing and stored settings follow, against the ShopServer that
 * Host starts. DAO replies must come back in request order. Refused or unanswered calls must give
 * null, false, "ko" or empty results and leave the stored token alone. The device's Wi-Fi name is
 * matched without regard to quotes or case, and clearing the preferences must wipe every setting.
 * Each test runs after MainActivity has been set up, so Constants has the application and a
 * current activity before any call.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solnezo.solnezo.activities.MainActivity;
import com.solnezo.solnezo.api.RequestWebService;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.WifiUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** The rules the start, pairing and user configuration rest on. */
public class ConfigRulesTest extends Host {
    private final RequestWebService ws = new RequestWebService();

    @Before
    public void startApp() {
        // JUnit runs Host's @Before method first, so the server is already reset when the launcher
        // starts here.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void daoAnswersCallersInRequestOrder() throws Exception {
        configure("ana", "secret");
        final List<Object> answers = new ArrayList<>();
        // Records each msg.obj in arrival order. runServices idles the main looper, so every reply
        // is delivered before the asserts run.
        Handler recorder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                answers.add(msg.obj);
            }
        };
        ConfigUserDAO.getInstance().getURL(new Messenger(recorder), app, "website");
        ConfigUserDAO.getInstance().getDeliveringHours(new Messenger(recorder), app);
        ConfigUserDAO.getInstance().getURL(new Messenger(recorder), app, "checkoutUrl");
        // The three calls only queue services. runServices runs them in the order they were
        // started, so the answers must line up with the calls: website URL, delivering hours,
        // checkout URL.
        runServices();
        assertEquals(3, answers.size());
        assertEquals("https://shop.example/", answers.get(0));
        // Delivering hours arrive as a CharSequence array; its first entry is compared as a
        // String.
        assertEquals("9-11", ((CharSequence[]) answers.get(1))[0].toString());
        assertEquals("https://shop.example/checkout", answers.get(2));
    }

    @Test
    public void statusNotOkIsRefused() throws Exception {
        String token = configure("ana", "secret");
        // Each call below gets an answer whose status is not ok. The boolean calls must return
        // false, and scan must keep status "ko" with no type.
        assertFalse(ws.readEquivalence("s404"));
        assertFalse(ws.removeEquivalence("e404"));
        assertFalse(ws.userUpdateDeliveringPlace("a404"));
        assertNull(ws.scan("").getType());
        assertEquals("ko", ws.scan("").getStatus());
        // A refused answer must not overwrite the stored token.
        assertEquals(token, Constants.getToken());
    }

    @Test
    public void missingFieldsLeaveStoredValues() throws Exception {
        String token = configure("ana", "secret");
        // A wrong password gets a reply without the fields the app stores. Login and register then
        // return false and the token stays; only the right password replaces it with a new one.
        assertFalse(ws.loginUser("ana", "wrong", "EN"));
        assertFalse(ws.registerUser("ana", "wrong", "1", "EN"));
        assertEquals(token, Constants.getToken());
        assertTrue(ws.loginUser("ana", "secret", "EN"));
        assertNotEquals(token, Constants.getToken());
    }

    @Test
    public void refusedTokenGivesNoData() {
        // The server does not accept this token. Each data getter must return null and checkLogin
        // false, and the bad token is left in place, not cleared.
        Constants.setToken("not-a-token");
        assertNull(ws.getCart());
        assertNull(ws.getUser());
        assertNull(ws.getAddresses());
        assertNull(ws.getNews());
        assertFalse(ws.checkLogin());
        assertEquals("not-a-token", Constants.getToken());
    }

    @Test
    public void noServerAtAll() throws Exception {
        configure("ana", "secret");
        // With the server stopped, each call meets a refused connection. The failure must come
        // back as false, null or an empty list instead of an exception escaping.
        withShopStopped(() -> {
            assertFalse(ws.incConfigTime());
            assertFalse(ws.checkDeviceConnection("1"));
            assertNull(ws.getCounts());
            assertTrue(ws.getNoShow().isEmpty());
        });
    }

    @Test
    public void deviceWifiIsRecognisedWithoutQuotesOrCase() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each pair is an SSID as the OS reports it and whether it counts as the device's network.
        // Quotes around the name, even doubled, and letter case are ignored; extra text such as a
        // suffix, or an empty name, does not match.
        String[][] cases = {{"\"SOLNEZO\"", "true"}, {"solnezo", "true"}, {"\"\"Solnezo\"\"", "true"}, {"\"Solnezo 2\"", "false"}, {"", "false"}};
        for (String[] c : cases) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(c[0]);
            shadowOf(wifi).setConnectionInfo(info);
            // The raw SSID is the assertion message, so a failing case names itself.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), WifiUtils.isSolnezoConnected(app));
        }
    }

    @Test
    public void clearPreferencesWipesEverything() throws Exception {
        configure("ana", "secret");
        Constants.setUserId("1");
        Constants.setLanguage("ES");
        Constants.setPiip(true);
        Constants.setVibration(true);
        Constants.setGoogleToken("google");
        // Read before clearing, so the last assert can show that clearPreferences leaves a
        // different Firebase token afterwards.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        Constants.clearPreferences();
        assertNull(Constants.getToken());
        assertNull(Constants.getUserId());
        assertNull(Constants.getLanguage());
        assertNull(Constants.getGoogleToken());
        assertFalse(Constants.getPiip());
        assertFalse(Constants.getVibration());
        assertFalse(Constants.isConfigured());
        assertNotEquals(firebaseToken, FirebaseInstanceId.getInstance().getToken());
    }
}
