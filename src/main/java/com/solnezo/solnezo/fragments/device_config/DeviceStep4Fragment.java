/*
 * Shows the fourth device-configuration screen and moves the flow forward or back through the
 * activity held by Constants. continueConfig() swaps in DeviceSuccess1Fragment and restart() swaps
 * in DeviceRestartFragment. The @OnClick methods carry no ids, so the matching _ViewBinding class
 * decides which views call them.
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

public class DeviceStep4Fragment extends MessengerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_config_step4_fragment, container, false);
        // Registers this fragment with Constants as soon as its view is inflated, before binding.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void continueConfig() {
        Constants.getCurrentActivity().replaceFragment(new DeviceSuccess1Fragment());
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }
}
