/*
 * First screen of the device setup flow. Continuing goes to step 1, while the restart action swaps
 * in the restart screen. Each navigation builds a fresh fragment and hands it to the current
 * activity's replaceFragment.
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

public class DeviceStep0Fragment extends MessengerFragment {


    /**
     * Bound to the continue button; the no button and the restart text both call restart instead.
     */
    @OnClick
    void continueConfig() {
        Constants.getCurrentActivity().replaceFragment(new DeviceStep1Fragment());
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step0_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);


        return rootView;
    }


}
