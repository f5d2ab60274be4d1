/*
 * Tests the settings screen reached from the shopping home. It covers what the screen shows about
 * the user and the paired device, where its buttons lead, the scan preference switches, logout and
 * unlinking. settings() pairs DEVICE_ID through the device's config page, registers Ana on the
 * backend with that appId, and then opens settings from the home screen. Results are read from
 * started intents, the fragment shown and the values held in Constants.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.activities.MainActivity;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.fragments.shoping.SettingsFragment;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings. */
public class SettingsTest extends ShoppingHost {
    /**
     * This one appId is shared by the pairing request, the registration and the check on what
     * settings display.
     */
    private static final String DEVICE_ID = "98765432198765432198";

    /** Ana's account linked to a paired device, and her settings open from the home screen. */
    private ShoppingActivity settings() throws Exception {
        get(SHOP.deviceUrl() + "/config.html?solnezo_id=HomeNet&solnezo_pass=x&id_app=" + DEVICE_ID + "&solnezo_date=1", null);
        // Registration links the account to the appId that was just paired, and settings later
        // shows that id.
        post(SHOP.backendUrl() + "/auth/register", "appId=" + DEVICE_ID + "&username=ana&password=secret");
        // home() configures Ana and loads the shopping home, and settings opens from that screen's
        // button.
        ShoppingActivity activity = home();
        click(activity.findViewById(R.id.home_settings_button));
        runServices();
        return activity;
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees the
     * one started after it.
     */
    private static String started(ShoppingActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowTheUserAndLeadOn() throws Exception {
        ShoppingActivity activity = settings();
        assertEquals("ana@shop.example", text(activity, R.id.settings_fragment_username));
        assertEquals("Example Shop", text(activity, R.id.settings_fragment_distributor_name));
        assertEquals(DEVICE_ID, text(activity, R.id.settings_fragment_device_id));

        // The general preferences button opens UserConfigActivity with the
        // fromSettingsToUserConfig extra, the mode LoginTest uses for a change of user.
        click(activity.findViewById(R.id.settings_fragment_general_preferences_button));
        Intent general = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserConfigActivity.class.getName(), general.getComponent().getClassName());
        assertTrue(general.getBooleanExtra("fromSettingsToUserConfig", false));
        click(activity.findViewById(R.id.settings_fragment_reconfigure_button));
        assertEquals(DeviceConfigActivity.class.getName(), started(activity));
        // The return button swaps back to HomeFragment inside the same activity.
        click(activity.findViewById(R.id.settings_fragment_return_button));
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void scanPreferencesShowAndStoreTheirState() throws Exception {
        ShoppingActivity activity = settings();
        // Vibration is set on while beep keeps its default off, so the switches must each show
        // their own stored state.
        Constants.setVibration(true);
        click(activity.findViewById(R.id.settings_fragment_scan_preferences_button));
        Switch beep = activity.findViewById(R.id.scan_config_piip_switch);
        Switch vibration = activity.findViewById(R.id.scan_config_vibration_switch);
        assertFalse(beep.isChecked());
        assertTrue(vibration.isChecked());
        // Each click toggles a switch and must write the new value through to Constants at once.
        click(beep);
        click(vibration);
        assertTrue(Constants.getPiip());
        assertFalse(Constants.getVibration());
        click(activity.findViewById(R.id.scan_config_return_button));
        runServices();
        assertTrue(shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void logoutClearsEverythingAndShowsLanding() throws Exception {
        ShoppingActivity activity = settings();
        click(activity.findViewById(R.id.settings_fragment_logout_button));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Logout must clear both the token and the configured flag, and the rebuilt MainActivity
        // is then expected to show the landing screen.
        assertNull(Constants.getToken());
        assertFalse(Constants.isConfigured());
        MainActivity landing = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        runServices();
        assertNotNull(landing.findViewById(R.id.landing_start_button));
    }

    @Test
    public void unlinkUnpairsTheDeviceOnce() throws Exception {
        ShoppingActivity activity = settings();
        click(activity.findViewById(R.id.settings_fragment_unlink_button));
        runServices();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertNull(Constants.getToken());
        // The backend's checkDevice now answers ko for the appId, so the unpairing reached the
        // server.
        assertEquals("{\"status\":\"ko\"}", get(SHOP.backendUrl() + "/auth/checkDevice?appId=" + DEVICE_ID, null));

        // In a second round on a fresh home with the same user, unlinking again must find no
        // linked device, show an alert and start nothing.
        activity = home();
        click(activity.findViewById(R.id.home_settings_button));
        runServices();
        click(activity.findViewById(R.id.settings_fragment_unlink_button));
        runServices();
        assertEquals(string(R.string.settings_no_linked_device_message), latestAlert());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
