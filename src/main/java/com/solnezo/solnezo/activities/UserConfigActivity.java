package com.solnezo.solnezo.activities;

import android.os.Bundle;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.fragments.user_config.PreStartUserConfigFragment;
import com.solnezo.solnezo.fragments.user_config.UserConfigLoginFragment;

/**
 * User configuration. Opened from the landing screen it logs in, from the settings it changes the
 * user, and after the device wizard it registers the user for that device. It holds what the
 * steps pass on: the delivery place and the delivering hours.
 */
public class UserConfigActivity extends NavigationActivity {
    private CharSequence[] deliveringHours;
    private String deliveryPlaceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            if (isLoginMode() || isChangeUserMode()) {
                replaceFragment(new UserConfigLoginFragment());
            } else {
                replaceFragment(new PreStartUserConfigFragment());
            }
        }
    }

    public boolean isLoginMode() {
        return getIntent().getBooleanExtra("fromLanding", false);
    }

    public boolean isChangeUserMode() {
        return getIntent().getBooleanExtra("fromSettingsToUserConfig", false);
    }

    public CharSequence[] getDeliveringHours() {
        return deliveringHours;
    }

    public void setDeliveringHours(CharSequence[] deliveringHours) {
        this.deliveringHours = deliveringHours;
    }

    public void setDeliveryPlaceId(String deliveryPlaceId) {
        this.deliveryPlaceId = deliveryPlaceId;
    }

    public String getUserData() {
        return deliveryPlaceId;
    }
}
