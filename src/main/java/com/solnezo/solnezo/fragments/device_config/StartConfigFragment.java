/*
 * Opens the device-configuration flow, where the continue action checks Wi-Fi before going
 * further. If WifiUtils reports Wi-Fi as off, an error alert is shown and the screen stays, so the
 * user can turn Wi-Fi on and tap again. Otherwise DeviceStep0Fragment is swapped in through the
 * activity held by Constants.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.WifiUtils;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class StartConfigFragment extends MessengerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_config_start_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void continueConfig() {
        // getContext() serves both the check and the dialog; it refers to the host activity while
        // the fragment is attached.
        if (!WifiUtils.isWifiEnabled(getContext())) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.wifi_disabled)
                    .show();
        } else {
            Constants.getCurrentActivity().replaceFragment(new DeviceStep0Fragment());
        }
    }
}
