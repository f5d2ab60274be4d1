/*
 * Checks what MainActivity does at start. A fresh install shows the landing screen. A configured
 * install whose token the backend accepts goes straight to ShoppingActivity and finishes, while
 * one whose token is refused stays on landing. Tapping a language flag sets the language in
 * Constants and in the default Locale, and the recreated activity shows that flag highlighted. The
 * landing screen also leads on to device configuration and to login.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.activities.MainActivity;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** The start, the language flags and the landing screen's ways on. */
public class StartTest extends Host {
    /**
     * runServices lets any services started at launch run before the caller asserts.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runServices();
        return activity;
    }

    @Test
    public void freshInstallShowsLanding() {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.landing_english_flag) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.landing_spanish_flag) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.landing_catalan_flag) instanceof ImageView);
        assertNotNull(activity.findViewById(R.id.landing_start_button));
        assertNotNull(activity.findViewById(R.id.landing_login_text));
        // Nothing is started, so the landing screen is what the activity itself shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void configuredInstallWithValidTokenGoesShopping() throws Exception {
        configure("ana", "secret");
        MainActivity activity = start();
        assertEquals(ShoppingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides starting ShoppingActivity, MainActivity must be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configuredInstallWithRefusedTokenShowsLanding() throws Exception {
        configure("ana", "secret");
        // reset after configure leaves a stored token that the backend refuses, so the start falls
        // back to landing.
        SHOP.reset();
        MainActivity activity = start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.findViewById(R.id.landing_start_button));
    }

    @Test
    public void flagsChangeLanguage() {
        // Each row holds the Locale language, the code kept in Constants, and the start button's
        // text in that language, in the same order as ids.
        String[][] flags = {{"es", "ES", "Empezar"}, {"ca", "CA", "Comença"}, {"en", "EN", "Start"}};
        int[] ids = {R.id.landing_spanish_flag, R.id.landing_catalan_flag, R.id.landing_english_flag};
        int flagSize = app.getResources().getDimensionPixelSize(R.dimen.landing_flag_width);
        for (int i = 0; i < ids.length; i++) {
            // A fresh controller per flag, so each round starts from its own activity and not from
            // the previous language.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            click(controller.get().findViewById(ids[i]));
            assertEquals(flags[i][1], Constants.getLanguage());
            assertEquals(flags[i][0], Locale.getDefault().getLanguage());
            // recreate() builds the activity again; the chosen flag comes back highlighted.
            MainActivity recreated = controller.recreate().get();
            ImageView flag = recreated.findViewById(ids[i]);
            // After recreation, the chosen flag must be exactly flagSize + 23 pixels wide.
            assertEquals(flagSize + 23, flag.getLayoutParams().width);
            // The start button's text confirms that recreation loaded the new language's
            // resources.
            assertEquals(flags[i][2], ((Button) recreated.findViewById(R.id.landing_start_button)).getText().toString());
        }
    }

    @Test
    public void landingOpensDeviceConfigurationAndLogin() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.landing_start_button));
        assertEquals(DeviceConfigActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = start();
        click(activity.findViewById(R.id.landing_login_text));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserConfigActivity.class.getName(), login.getComponent().getClassName());
        // Login from landing carries the fromLanding extra, the same mode LoginTest uses.
        assertTrue(login.getBooleanExtra("fromLanding", false));
    }
}
