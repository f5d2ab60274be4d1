package com.solnezo.solnezo.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.fragments.main.LandingFragment;
import com.solnezo.solnezo.utils.Constants;

/**
 * The launcher: an install that is not configured shows the landing screen; a configured one
 * checks its login and goes shopping, or back to the landing screen when the check fails.
 */
public class MainActivity extends NavigationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState != null) {
            return;
        }
        if (!Constants.isConfigured()) {
            replaceFragment(new LandingFragment());
            return;
        }
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Constants.OK) {
                    launchActivityAndFinish(ShoppingActivity.class);
                } else {
                    replaceFragment(new LandingFragment());
                }
            }
        };
        ConfigUserDAO.getInstance().checkLogin(new Messenger(handler), this);
    }
}
