/*
 * Shows the restart screen of the device setup flow; its one button sends the user back to the
 * first setup step.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.model.UserEntity;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceRestartFragment extends MessengerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_restart_fragment, container, false);
        ButterKnife.bind(this, rootView);
        Constants.setActiveFragment(this);
        return rootView;
    }

    @OnClick
    void restart() {
        // Navigation only happens when the current activity is the setup activity; otherwise this
        // screen stays in place.
        if (Constants.getCurrentActivity() instanceof DeviceConfigActivity) {
            Constants.getCurrentActivity().replaceFragment(new DeviceStep0Fragment());
        }
        // Runs whether or not the navigation above happened.
        UserEntity.getInstance().reset();
    }
}
