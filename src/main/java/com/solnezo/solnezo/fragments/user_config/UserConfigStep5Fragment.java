/*
 * Final wizard screen with a single start button: tapping it records in Constants that
 * configuration is complete, then asks the current activity to launch ShoppingActivity and finish
 * itself.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigStep5Fragment extends MessengerFragment {

  @OnClick
  void startShopping() {
    // Set before launching, so the flag is already in place when control passes to the next
    // activity.
    Constants.setConfigured();
    Constants.getCurrentActivity().launchActivityAndFinish(ShoppingActivity.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.user_config_step5_fragment, container, false);
    Constants.setActiveFragment(this);

    ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }
}
