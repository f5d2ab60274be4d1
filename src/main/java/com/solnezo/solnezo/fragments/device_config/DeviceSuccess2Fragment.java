/*
 * Shows the last success screen of device configuration. Its single action asks the activity held
 * by Constants to launch UserConfigActivity through launchActivityAndFinish. Which view triggers
 * that action is decided by DeviceSuccess2Fragment_ViewBinding, because the @OnClick here carries
 * no id.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceSuccess2Fragment extends MessengerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_config_success2_fragment, container, false);
        // Registers this fragment with Constants before binding, as soon as its view exists.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void startUserConfigActivity() {
        Constants.getCurrentActivity().launchActivityAndFinish(UserConfigActivity.class);
    }
}
