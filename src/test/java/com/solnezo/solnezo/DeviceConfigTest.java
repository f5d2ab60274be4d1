/*
 * Drives the device pairing wizard through its fragments with Robolectric. It plays the phone's
 * Wi-Fi and connectivity by shadowing WifiManager and ConnectivityManager, and it runs started
 * services through Host. The main test walks from the start screen to the hand-off to user
 * registration. The others each check one branch: Wi-Fi off, a device that cannot reach the
 * backend, an empty scan list, a device not yet paired, and the restart path that clears
 * UserEntity.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.fragments.device_config.DeviceRestartFragment;
import com.solnezo.solnezo.fragments.device_config.DeviceStep0Fragment;
import com.solnezo.solnezo.fragments.device_config.DeviceStep1Fragment_3;
import com.solnezo.solnezo.fragments.device_config.DeviceStep1Fragment_4;
import com.solnezo.solnezo.fragments.device_config.DeviceStep2Fragment;
import com.solnezo.solnezo.fragments.device_config.DeviceStep3Fragment;
import com.solnezo.solnezo.fragments.device_config.DeviceStep4Fragment;
import com.solnezo.solnezo.fragments.device_config.DeviceSuccess1Fragment;
import com.solnezo.solnezo.fragments.device_config.DeviceSuccess2Fragment;
import com.solnezo.solnezo.fragments.device_config.StartConfigFragment;
import com.solnezo.solnezo.model.UserEntity;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The device pairing wizard and its restart. */
public class DeviceConfigTest extends Host {
    /**
     * Fetched from the application on each call, so the test and the app code work on the same
     * shadowed WifiManager.
     */
    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /** Plays the phone joining a Wi-Fi network. */
    private void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The OS reports SSIDs wrapped in double quotes, so the name is quoted the way the app
        // will read it. Connectivity is also set to report TYPE_WIFI as connected.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(wifi()).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * ScanResult exposes public fields. Only SSID is filled, which is the only field
     * getDetectedWifis reads.
     */
    private static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }

    /**
     * Walks from the start screen to step 1_3 with Wi-Fi on: the start button, the step 0 button,
     * then the step 1 continue button twice. Pressing the step 1.5 button on step 1_3 must open
     * the system Wi-Fi settings. The controller is returned so callers can pause and resume, as if
     * coming back from the settings.
     */
    private ActivityController<DeviceConfigActivity> toStep1_3() {
        wifi().setWifiEnabled(true);
        ActivityController<DeviceConfigActivity> controller = Robolectric.buildActivity(DeviceConfigActivity.class).setup();
        DeviceConfigActivity activity = controller.get();
        click(activity.findViewById(R.id.config_start_continue_button));
        click(activity.findViewById(R.id.config_step0_continue_button));
        click(activity.findViewById(R.id.config_step1_continue_button));
        click(activity.findViewById(R.id.config_step1_continue_button));
        assertTrue(shown(activity) instanceof DeviceStep1Fragment_3);
        click(activity.findViewById(R.id.config_step15_continue_button));
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started after this point.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        return controller;
    }

    @Test
    public void wizardPairsTheDeviceAndOpensRegistration() throws Exception {
        // The phone is on HomeNet before it joins the device's network; step 2 later offers
        // HomeNet as its starting choice.
        joinWifi("HomeNet");
        ActivityController<DeviceConfigActivity> controller = toStep1_3();
        DeviceConfigActivity activity = controller.get();
        // Pause and resume play the user coming back from the settings now joined to the device's
        // network. runServices lets the check that the screen starts answer, which moves the
        // wizard to step 1_4.
        joinWifi("Solnezo");
        controller.pause().resume();
        runServices();
        assertTrue(shown(activity) instanceof DeviceStep1Fragment_4);
        click(activity.findViewById(R.id.config_step1_continue_button_4));

        Button wifiButton = activity.findViewById(R.id.config_step2_wifi_spinner);
        assertEquals("HomeNet", wifiButton.getText().toString());
        // The scan results are set only after step 2 is built, so the picker reads the scan when
        // clicked. The dialog lists HomeNet then Neighbour, and item 1 picks Neighbour.
        shadowOf(wifi()).setScanResults(Arrays.asList(network("HomeNet"), network("Neighbour")));
        click(wifiButton);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Neighbour", wifiButton.getText().toString());
        EditText password = activity.findViewById(R.id.config_step2_password_input);
        password.setText("pass word");
        // The show-password checkbox toggles the input type: the first click gives plain
        // TYPE_CLASS_TEXT, and the second restores TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD,
        // that is 1 | 128 = 129.
        click(activity.findViewById(R.id.checkBox));
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        click(activity.findViewById(R.id.checkBox));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        click(activity.findViewById(R.id.config_step2_continue_button));

        // The services started by step 2's continue store a user id. It must be 20 characters
        // long, and the server must then report the device checked for that appId.
        runServices();
        String userId = Constants.getUserId();
        assertEquals(20, userId.length());
        assertEquals("{\"status\":\"ok\"}", get(SHOP.backendUrl() + "/auth/checkDevice?appId=" + userId, null));
        // DeviceStep4Fragment appears only after main-thread tasks delayed by up to 27 seconds
        // have run; idle() alone covers just 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        assertTrue(shown(activity) instanceof DeviceStep4Fragment);
        click(activity.findViewById(R.id.config_step4_green_button));
        // Success1's continue checks the device's connection. With pairing done, the reply moves
        // on to DeviceSuccess2Fragment.
        click(activity.findViewById(R.id.config_success1_continue_button));
        runServices();
        assertTrue(shown(activity) instanceof DeviceSuccess2Fragment);
        click(activity.findViewById(R.id.config_success2_continue_button));
        // Registration opens UserConfigActivity with no extras, so neither login mode nor
        // change-user mode applies and it starts at PreStartUserConfigFragment.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserConfigActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }

    @Test
    public void wifiOffAlerts() {
        // With Wi-Fi disabled, the start button must show the wifi_disabled alert and the wizard
        // must stay on its first screen.
        wifi().setWifiEnabled(false);
        DeviceConfigActivity activity = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        click(activity.findViewById(R.id.config_start_continue_button));
        assertEquals(string(R.string.wifi_disabled), latestAlert());
        assertTrue(shown(activity) instanceof StartConfigFragment);
    }

    @Test
    public void silentDeviceGivesNotConnectedAlert() throws Exception {
        ActivityController<DeviceConfigActivity> controller = toStep1_3();
        // A lower-case name still counts as the device's network, because matching ignores case.
        joinWifi("solnezo");
        // The resume and its service run happen while no server answers, so the device's check
        // fails. The alert then says the device has no internet, and the wizard stays on step 1_3.
        withShopStopped(() -> {
            controller.pause().resume();
            runServices();
        });
        assertEquals(string(R.string.device_conf_step1_solnezo_have_not_connected_to_internet), latestAlert());
        assertTrue(shown(controller.get()) instanceof DeviceStep1Fragment_3);
    }

    @Test
    public void emptyScanListAsksForLocation() {
        wifi().setWifiEnabled(true);
        // With an empty scan list, the Wi-Fi picker must show the alert asking to turn on location
        // instead of a list of networks.
        shadowOf(wifi()).setScanResults(new ArrayList<ScanResult>());
        DeviceConfigActivity activity = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        // Jumps straight to step 2. idle() lets the fragment transaction commit before its views
        // are looked up.
        activity.replaceFragment(new DeviceStep2Fragment());
        idle();
        click(activity.findViewById(R.id.config_step2_wifi_spinner));
        assertEquals(string(R.string.device_conf_step2_activate_the_gps_for_obtaining_the_wifis), latestAlert());
    }

    @Test
    public void unpairedDeviceIsNotYetConnected() {
        DeviceConfigActivity activity = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        // With no pairing done, success1's check answers "not yet" and the screen stays where it
        // is.
        activity.replaceFragment(new DeviceSuccess1Fragment());
        idle();
        click(activity.findViewById(R.id.config_success1_continue_button));
        runServices();
        assertEquals(string(R.string.device_conf_success1_not_yet_message), latestAlert());
        assertTrue(shown(activity) instanceof DeviceSuccess1Fragment);
    }

    @Test
    public void restartReturnsToStep0AndClearsUserEntity() {
        DeviceConfigActivity activity = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        Bundle network = new Bundle();
        network.putString("SSID", "HomeNet");
        network.putString("pass", "secret");
        // Step 3 takes SSID and pass as arguments; once it is shown, its SSID is in the UserEntity
        // singleton.
        DeviceStep3Fragment step3 = new DeviceStep3Fragment();
        step3.setArguments(network);
        activity.replaceFragment(step3);
        idle();
        assertEquals("HomeNet", UserEntity.getInstance().getNetworkSSID());
        click(activity.findViewById(R.id.config_step3_restart_textview));
        assertTrue(shown(activity) instanceof DeviceRestartFragment);
        // Continuing from the restart screen returns to step 0 and clears the stored SSID. Idling
        // 27 seconds afterwards shows that no delayed task left over from step 3 moves the wizard
        // on.
        click(activity.findViewById(R.id.device_restart_continue_button));
        assertTrue(shown(activity) instanceof DeviceStep0Fragment);
        assertNull(UserEntity.getInstance().getNetworkSSID());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        assertTrue(shown(activity) instanceof DeviceStep0Fragment);
    }
}
