/*
 * Shows the first user-configuration screen after pairing; its button swaps in
 * StartUserConfigFragment through the activity that Constants holds as current.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

/**
 * First screen of the user configuration after the device wizard. Its button leads to the start
 * screen.
 */
public class PreStartUserConfigFragment extends MessengerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_config_pre_start_fragment, container, false);
        // This runs on every view creation, so Constants points at whichever screen was built
        // last.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.user_config_pre_start_button)
    void continuebutton() {
        // Goes through Constants rather than getActivity(); the application sets that value each
        // time a NavigationActivity is created or resumed.
        Constants.getCurrentActivity().replaceFragment(new StartUserConfigFragment());
    }
}
