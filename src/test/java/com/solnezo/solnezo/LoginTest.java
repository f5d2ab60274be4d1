/*
 * Drives UserConfigActivity's login form and checks where the app goes next. Each test calls enter
 * to build the screen in a given mode, fill both fields, press enter and let the started services
 * run. Success shows up as ShoppingActivity being the next started activity, and failure as
 * nothing started plus a specific alert text. The success test also reuses the saved token to scan
 * two products straight on the backend, so the shopping home built afterwards has counters to
 * show.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Login from the landing screen and change of user from the settings. */
public class LoginTest extends Host {
    /**
     * The mode extra is put as true; the tests use "fromLanding" and "fromSettingsToUserConfig".
     */
    private UserConfigActivity enter(String mode, String username, String password) {
        Intent intent = new Intent(app, UserConfigActivity.class).putExtra(mode, true);
        UserConfigActivity activity = Robolectric.buildActivity(UserConfigActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.user_config_login_username_input)).setText(username);
        ((EditText) activity.findViewById(R.id.user_config_login_password_input)).setText(password);
        click(activity.findViewById(R.id.user_config_login_enter_button));
        // The login request runs in services the click starts, and runServices lets them finish
        // before the caller asserts.
        runServices();
        return activity;
    }

    @Test
    public void rightPasswordOpensShoppingHomeFromTheStandIn() throws Exception {
        UserConfigActivity login = enter("fromLanding", "ana", "secret");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), next.getComponent().getClassName());

        // The token saved by the successful login authenticates the two direct scans, so they land
        // on Ana's account.
        String token = app.getSharedPreferences(string(R.string.app_preferences), Context.MODE_PRIVATE)
                .getString(string(R.string.key_user_token), null);
        get(SHOP.backendUrl() + "/product/scan?EAN=8410000000011", token);
        get(SHOP.backendUrl() + "/product/scan?EAN=1234", token);

        // The home is built from the very intent the login started, so any extras it carries are
        // kept.
        ShoppingActivity home = Robolectric.buildActivity(ShoppingActivity.class, next).setup().get();
        runServices();
        // The expected counters are one cart item from the first EAN, no substitute, and one
        // no-show from "1234".
        assertEquals("1", ((TextView) home.findViewById(R.id.cart_number)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.substitutes_number)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.no_shows_number)).getText().toString());
        RecyclerView news = home.findViewById(R.id.listNews);
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordIsRefused() {
        UserConfigActivity login = enter("fromSettingsToUserConfig", "ana", "wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(string(R.string.login_name_or_password_invalid), latestAlert());
    }

    @Test
    public void noNetworkIsExplained() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, and the login is expected to fail
        // with the device configuration explanation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UserConfigActivity login = enter("fromLanding", "ana", "secret");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(string(R.string.device_conf_error_explanation), latestAlert());
    }
}
