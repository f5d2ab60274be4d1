/*
 * Step 1 of device setup. Creating the view sets up the shared WifiUtils helper with the hosting
 * activity. Continuing then moves on to DeviceStep1Fragment_2, and restart goes to the restart
 * screen.
 */
package com.solnezo.solnezo.fragments.device_config;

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

public class DeviceStep1Fragment extends MessengerFragment {

    @OnClick
    void continueConfig() {
        Constants.getCurrentActivity().replaceFragment(new DeviceStep1Fragment_2());
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step1_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);

        // Initialised here, before the later steps ask the same singleton about Wi‑Fi state and
        // the current network name.
        WifiUtils.getInstance().initialize(getActivity());


        return rootView;
    }

}
