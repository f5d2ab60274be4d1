/*
 * Second screen of step 1, with no state of its own. Continuing opens DeviceStep1Fragment_3, which
 * asks the user to change Wi‑Fi network, and restart goes to the restart screen.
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

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceStep1Fragment_2 extends MessengerFragment {


    @OnClick
    void continueConfig() {
        Constants.getCurrentActivity().replaceFragment(new DeviceStep1Fragment_3());
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step1_fragment_2, container, false);
        // Like every step, it registers itself in Constants as the active fragment when its view
        // is created, before any click can occur.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


}
