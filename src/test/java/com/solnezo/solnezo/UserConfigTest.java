/*
 * Drives UserConfigActivity under Robolectric through the account setup that follows the device
 * wizard: the start pages, logging in to register the account to this device, password recovery,
 * address choice, the three delivery preferences, the minimum amount and the final start. The
 * helpers chain together: registerMode() stores an app id and builds the activity, registered()
 * clicks through to the login page and submits it, and placeChosen() goes on to the first delivery
 * step. Dialogs and started activities are read through Robolectric shadows. After each click that
 * sends a request, runServices() from Host must run before the result is checked. The backend side
 * is checked with get() and the token the app saved in Constants.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.fragments.user_config.StartUserConfigFragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigAddressSelectionFragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigLoginFragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigStep1Fragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigStep2Fragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigStep3Fragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigStep4Fragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigStep5Fragment;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Registration after the device wizard, password recovery, address and delivery. */
public class UserConfigTest extends Host {
    /**
     * App id put in the preferences before the activity starts; the register test expects the
     * backend to store it as the account's device_id.
     */
    private static final String DEVICE_ID = "12345678912345678912";

    private UserConfigActivity registerMode() {
        // commit() writes synchronously, so the value is already there when the activity reads its
        // preferences during setup() below.
        app.getSharedPreferences(string(R.string.app_preferences), Context.MODE_PRIVATE).edit()
                .putString(string(R.string.key_app_id), DEVICE_ID).commit();
        return Robolectric.buildActivity(UserConfigActivity.class).setup().get();
    }

    /**
     * Fills in the login form and sends it; runServices() completes the login request.
     */
    private void submit(UserConfigActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.user_config_login_username_input)).setText(username);
        ((EditText) activity.findViewById(R.id.user_config_login_password_input)).setText(password);
        click(activity.findViewById(R.id.user_config_login_enter_button));
        runServices();
    }

    /** Register mode up to the address selection, its addresses loaded. */
    private UserConfigActivity registered(String username, String password) {
        UserConfigActivity activity = registerMode();
        click(activity.findViewById(R.id.user_config_pre_start_button));
        click(activity.findViewById(R.id.user_config_start_login_button));
        submit(activity, username, password);
        // Runs the services again for whatever the login's answer started, before the caller looks
        // at the address page.
        runServices();
        return activity;
    }

    /**
     * The spinner buttons open a list alert; this clicks the given entry of the latest one and
     * lets the looper run its handler.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /**
     * Reads the URL of the next started activity. Robolectric takes it off its queue of started
     * intents, so two calls read two different launches.
     */
    private String viewed(UserConfigActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void preStartAndRegisterPage() {
        UserConfigActivity activity = registerMode();
        click(activity.findViewById(R.id.user_config_pre_start_button));
        assertTrue(shown(activity) instanceof StartUserConfigFragment);
        // The register button first warns in an alert; only that alert's positive button opens the
        // registration page.
        click(activity.findViewById(R.id.user_config_start_register_button));
        assertEquals(string(R.string.user_config_start_alert_message), latestAlert());
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(string(R.string.register_ulabox_url), viewed(activity));
    }

    @Test
    public void registerLinksTheAccountToThisDevice() throws Exception {
        UserConfigActivity activity = registered("ana", "secret");
        assertTrue(shown(activity) instanceof UserConfigAddressSelectionFragment);
        // The account's device_id on the backend equals the id stored by registerMode(), so
        // registering sent this device's id.
        assertTrue(get(SHOP.backendUrl() + "/user/get", Constants.getToken()).contains("\"device_id\":\"" + DEVICE_ID + "\""));
    }

    @Test
    public void registerWithWrongPasswordAlerts() {
        UserConfigActivity activity = registered("ana", "nope");
        // A refused login shows the alert and keeps the login page open for another try.
        assertEquals(string(R.string.login_name_or_password_invalid), latestAlert());
        assertTrue(shown(activity) instanceof UserConfigLoginFragment);
    }

    @Test
    public void recoverPasswordOpensTheProvidersPageOrTheBundledOne() throws Exception {
        configure("ana", "secret");
        // The extra opens the activity as if from settings, straight on the login page, so the
        // recover link can be clicked without going through the start pages.
        UserConfigActivity activity = Robolectric.buildActivity(UserConfigActivity.class,
                new Intent(app, UserConfigActivity.class).putExtra("fromSettingsToUserConfig", true)).setup().get();
        click(activity.findViewById(R.id.user_config_login_recover_pass_text));
        runServices();
        assertEquals("https://shop.example/remember-password", viewed(activity));

        // Once the backend is reset, the app's request fails and the app opens the recovery URL
        // from its resources instead of the provider's page.
        SHOP.reset();
        click(activity.findViewById(R.id.user_config_login_recover_pass_text));
        runServices();
        assertEquals(string(R.string.recover_password_ulabox_url), viewed(activity));
    }

    @Test
    public void addressSelection() throws Exception {
        UserConfigActivity activity = registered("joan", "hunter2");
        // joan has no address, so the spinner only alerts.
        click(activity.findViewById(R.id.user_config_address_selection_spinner_button));
        assertEquals(string(R.string.user_conf_no_address_exist), latestAlert());

        activity = registered("ana", "secret");
        // Continuing with no address picked only alerts; the new-address link opens the provider's
        // page for adding one.
        click(activity.findViewById(R.id.user_config_address_selection_continue_button));
        assertEquals(string(R.string.user_config_address_selection_choose_address), latestAlert());
        click(activity.findViewById(R.id.user_config_new_address));
        runServices();
        assertEquals("https://shop.example/addresses/new", viewed(activity));

        Button spinner = activity.findViewById(R.id.user_config_address_selection_spinner_button);
        click(spinner);
        // Entry 1 is the second address, alias "Work". Continuing shows step 1, and the activity
        // then holds the address id a2 and the timetable's first slot, "9-11".
        pick(1);
        assertEquals("Work", spinner.getText().toString());
        click(activity.findViewById(R.id.user_config_address_selection_continue_button));
        runServices();
        assertTrue(shown(activity) instanceof UserConfigStep1Fragment);
        assertEquals("a2", activity.getUserData());
        assertEquals("9-11", activity.getDeliveringHours()[0].toString());

        // The backend refuses the place: its alert shows, and the waiting dialog goes.
        activity = registered("ana", "secret");
        click(activity.findViewById(R.id.user_config_address_selection_spinner_button));
        pick(0);
        SHOP.reset();
        click(activity.findViewById(R.id.user_config_address_selection_continue_button));
        // The waiting dialog is captured before the services run, so the test can check that it
        // was dismissed once the error came back.
        Dialog waiting = ShadowDialog.getLatestDialog();
        runServices();
        assertEquals(string(R.string.problems_with_the_server_message), latestAlert());
        assertFalse(waiting.isShowing());
    }

    /** Picks a day and an hour on the step shown; the continue button first refuses without them. */
    private void step(UserConfigActivity activity, int continueId, int daysId, int day, int hoursId, int hour) {
        // Three presses: with nothing chosen, and with only the day chosen, both refuse with
        // fill_all_spaces; with both chosen, the request goes out and runServices() lets the next
        // step show.
        click(activity.findViewById(continueId));
        assertEquals(string(R.string.fill_all_spaces), latestAlert());
        click(activity.findViewById(daysId));
        pick(day);
        click(activity.findViewById(continueId));
        assertEquals(string(R.string.fill_all_spaces), latestAlert());
        click(activity.findViewById(hoursId));
        pick(hour);
        click(activity.findViewById(continueId));
        runServices();
    }

    /** Registered, with the first address chosen: the delivery step 1 is shown. */
    private UserConfigActivity placeChosen() {
        // Picks address entry 0 and continues; runServices() completes the request, so step 1 is
        // shown on return.
        UserConfigActivity activity = registered("ana", "secret");
        click(activity.findViewById(R.id.user_config_address_selection_spinner_button));
        pick(0);
        click(activity.findViewById(R.id.user_config_address_selection_continue_button));
        runServices();
        return activity;
    }

    @Test
    public void deliveryPreferencesAndMinimumAmount() throws Exception {
        UserConfigActivity activity = placeChosen();

        // Each step takes a day index and an hours index for its two list dialogs; step 1's choice
        // of day 2 and hours 2 becomes the first preference.
        step(activity, R.id.user_config_step1_continue_button, R.id.user_config_step1_week_days_spinner, 2,
                R.id.user_config_step1_delivering_hours_spinner, 2);
        assertTrue(shown(activity) instanceof UserConfigStep2Fragment);
        step(activity, R.id.user_config_step2_continue_button, R.id.user_config_step2_week_days_spinner, 0,
                R.id.user_config_step2_delivering_hours_spinner, 0);
        assertTrue(shown(activity) instanceof UserConfigStep3Fragment);
        step(activity, R.id.user_config_step3_continue_button, R.id.user_config_step3_week_days_spinner, 4,
                R.id.user_config_step3_delivering_hours_spinner, 1);
        assertTrue(shown(activity) instanceof UserConfigStep4Fragment);
        // The first preference, Wednesday 17-19, is the one the stand-in's checkout uses.
        String checkout = get(SHOP.backendUrl() + "/product/checkout", Constants.getToken());
        assertTrue(checkout, checkout.contains("\"start_time\":\"17\",\"end_time\":\"19\""));
        // The pattern spans the whole one-line answer plus any trailing whitespace, so replaceAll
        // leaves only the captured yyyy-MM-dd date; a getValue() of 3 is Wednesday.
        String date = checkout.replaceAll(".*\"delivery_date\":\"([0-9-]+)\".*\\s*", "$1");
        assertEquals(3, LocalDate.parse(date).getDayOfWeek().getValue());

        // The second option needs a typed amount, so registering with its field empty is refused.
        click(activity.findViewById(R.id.user_config_step4_second_radio_button));
        click(activity.findViewById(R.id.user_config_step4_register_button));
        assertEquals(string(R.string.fill_all_spaces), latestAlert());
        // The first option sends a fixed amount, which the backend stores as importeEntrega 59.
        click(activity.findViewById(R.id.user_config_step4_first_radio_button));
        click(activity.findViewById(R.id.user_config_step4_register_button));
        runServices();
        assertTrue(shown(activity) instanceof UserConfigStep5Fragment);
        assertTrue(get(SHOP.backendUrl() + "/user/get", Constants.getToken()).contains("\"importeEntrega\":59"));

        // The start button marks the app as configured and launches ShoppingActivity.
        click(activity.findViewById(R.id.user_config_step5_start_button));
        assertTrue(Constants.isConfigured());
        assertEquals(ShoppingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedMinimumAmountIsSent() throws Exception {
        UserConfigActivity activity = placeChosen();
        // Shows step 4 directly, skipping the delivery steps, since this test only checks the
        // amount.
        activity.replaceFragment(new UserConfigStep4Fragment());
        idle();
        // The input gets focus before text is typed. No radio button is clicked in this test, yet
        // the register press still sends the typed 75.
        activity.findViewById(R.id.user_config_step4_second_radio_button_input).requestFocus();
        ((EditText) activity.findViewById(R.id.user_config_step4_second_radio_button_input)).setText("75");
        click(activity.findViewById(R.id.user_config_step4_register_button));
        runServices();
        assertTrue(get(SHOP.backendUrl() + "/user/get", Constants.getToken()).contains("\"importeEntrega\":75"));
    }
}
