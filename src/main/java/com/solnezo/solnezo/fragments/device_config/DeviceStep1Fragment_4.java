/*
 * Last screen of step 1, reached from DeviceStep1Fragment_3 after an OK reply. Continuing moves to
 * DeviceStep2Fragment, the network entry screen, and restart goes to the restart screen.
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

public class DeviceStep1Fragment_4 extends MessengerFragment {


    @OnClick
    void continueConfig() {
        Constants.getCurrentActivity().replaceFragment(new DeviceStep2Fragment());
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step1_fragment_4, container, false);
        // Registered as the active fragment, so the shared Constants state points at this screen.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

}
