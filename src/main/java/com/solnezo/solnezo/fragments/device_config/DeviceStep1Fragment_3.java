/*
 * Asks the user to join the device's Wi‑Fi network in the system settings, then checks the link.
 * openWifiSettings launches the settings screen and sets wifiOpened. On return, onResume sees the
 * flag and, if WifiUtils reports the device network as connected, shows a progress dialog. It then
 * asks ConfigDeviceDAO.incConfigTime for a reply through a Messenger. The reply advances to
 * DeviceStep1Fragment_4 or shows an error.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigDeviceDAO;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.WifiUtils;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceStep1Fragment_3 extends MessengerFragment {

    private ProgressDialog progressDialog;
    /**
     * Stays true once set, so every later resume while the device network is connected sends the
     * request again.
     */
    private boolean wifiOpened = false;

    @OnClick
    void backButton() { //go to restart instead of going back
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step1_fragment_3, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);
        // Restores the flag after the fragment is recreated, for example while the settings screen
        // was on top.
        if (savedInstanceState != null) wifiOpened = savedInstanceState.getBoolean("KEY_WIFI_OPENED");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: without the flag, the request would fire on the first display,
        // before the user has been sent to the settings.
        if (WifiUtils.getInstance().isSolnezoConnected(getActivity()) && wifiOpened) {
            progressDialog = ProgressDialog.show(getContext(), getResources().getString(R.string.wait), getResources().getString(R.string.device_conf_step1_checking_solnezo_connection));
            progressDialog.setCancelable(true);
            startConfigTimeRequest();
        }
    }

    private void startConfigTimeRequest() {
            try {
                final DeviceStep1Fragment_3 fragment = this;
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {

                        try {
                            super.handleMessage(message);
                            // Dismissed first, so the dialog closes whatever the outcome.
                            progressDialog.dismiss();

                            if (message.what == Constants.OK) {
                                Constants.getCurrentActivity().replaceFragment(new DeviceStep1Fragment_4());

                            } else {
                                // Only shown while this fragment is visible; after the user has
                                // navigated away, the failure is ignored.
                                if (fragment.isVisible()) {
                                    new android.app.AlertDialog.Builder(getContext())
                                            .setTitle(R.string.error)
                                            .setMessage(R.string.device_conf_step1_solnezo_have_not_connected_to_internet)
                                            .show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // handler and messenger are fields kept by MessengerFragment. The DAO answers with
                // a Message whose what is compared with Constants.OK.
                messenger = new Messenger(handler);
                ConfigDeviceDAO.getInstance().incConfigTime(messenger, getActivity());



            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onCreateView reads back.
        outState.putBoolean("KEY_WIFI_OPENED", wifiOpened);
        super.onSaveInstanceState(outState);
    }

    @OnClick
    void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
        wifiOpened = true;
    }

}
