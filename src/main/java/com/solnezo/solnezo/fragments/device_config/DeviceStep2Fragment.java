/*
 * Lets the user choose the Wi‑Fi network and password, then passes both to DeviceStep3Fragment as
 * arguments. Creating the view makes sure a user id exists in Constants, generating one when none
 * is set. It also pre-fills the network button with the current network name when WifiUtils has
 * one. Tapping the button lists the networks the setup activity detected, the checkbox toggles
 * password masking, and the password field hides the keyboard when it loses focus.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.WifiUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceStep2Fragment extends MessengerFragment {

    /**
     * Builds a 20-character string of the digits 1 to 9, drawn with SecureRandom. Zero never
     * appears, so there are 9^20 possible values.
     */
    private static String generatePassword() {
        Random random = new SecureRandom();
        char[] password = new char[20];
        for (int i = 0; i < 20; i++) {
            password[i] = "123456789".charAt(random.nextInt("123456789".length()));
        }
        return new String(password);
    }

    @BindView(R.id.config_step2_wifi_spinner)
    Button wifisSelectionButton;

    @BindView(R.id.config_step2_password_input)
    EditText passwordInput;

    @OnClick
    void continueConfig() {
        DeviceStep3Fragment fragment = new DeviceStep3Fragment();
        Bundle bundle = new Bundle(2);
        // Reads both texts at tap time, so step 3 receives the name chosen in the dialog and the
        // password as typed. The keys SSID and pass must match what DeviceStep3Fragment reads.
        bundle.putString("SSID", wifisSelectionButton.getText().toString());
        bundle.putString("pass", passwordInput.getText().toString());
        fragment.setArguments(bundle);
        Constants.getCurrentActivity().replaceFragment(fragment);
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }

    @OnCheckedChanged
    void passwordChecked(CompoundButton button, boolean checked) {
        if (checked) {
            // hide password
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            // show password
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnFocusChange
    void hideKeyboard(View view, boolean focussed) {
        if (!focussed) {
            // Only loss of focus acts; gaining focus leaves the keyboard to the system.
            InputMethodManager auxInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            auxInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step2_fragment, container, false);
        ButterKnife.bind(this, rootView);
        Constants.setActiveFragment(this);

        // Generated only while the id is null, so returning to this step keeps the same id for
        // registration in step 3.
        if (Constants.getUserId() == null) {
            Constants.setUserId(generatePassword());
        }


        WifiUtils.getInstance();
        // An empty name from WifiUtils leaves the button's layout text in place.
        if (!WifiUtils.getcurrentdSsid().equals("")) {
            WifiUtils.getInstance();
            wifisSelectionButton.setText(WifiUtils.getcurrentdSsid());
        }

        return rootView;
    }

    @OnClick
    void openWifiSpinner() {
        if (WifiUtils.getInstance().isWifiEnabled(getContext())) {
            // The cast assumes DeviceConfigActivity is the current activity.
            ArrayList<String> detectedWifis = ((DeviceConfigActivity) Constants.getCurrentActivity()).getDetectedWifis();
            final String[] items = detectedWifis.toArray(new String[detectedWifis.size()]);

            // An empty list gets an alert asking the user to turn on location so networks can be
            // found.
            if (items.length == 0) {
                new android.app.AlertDialog.Builder(getContext())
                        .setTitle(R.string.alert)
                        .setMessage(R.string.device_conf_step2_activate_the_gps_for_obtaining_the_wifis)
                        .show();
            } else {
                new android.app.AlertDialog.Builder(getContext())
                        .setTitle(R.string.device_conf_step2_spinner_hint)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // items is final so the listener can index it; the chosen name
                                // replaces the button text.
                                wifisSelectionButton.setText(items[item]);
                            }
                        })
                        .show();
            }
        } else {
            // With Wi‑Fi off, the detected list is not read at all.
            new android.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.wifi_disabled)
                    .show();
        }

    }


}
