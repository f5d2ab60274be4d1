/*
 * First screen of user configuration, offering login or registration. Login swaps in
 * UserConfigLoginFragment through the activity stored in Constants. Registration asks for
 * confirmation and then opens a web page. onCreateView records this fragment as active in
 * Constants and binds its two click methods with ButterKnife.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class StartUserConfigFragment extends MessengerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.user_config_start_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @OnClick(R.id.user_config_start_login_button)
    void startLogin() {
        // Fragment swaps go through the activity held in Constants rather than through a
        // transaction built here.
        Constants.getCurrentActivity().replaceFragment(new UserConfigLoginFragment());
    }

    @OnClick(R.id.user_config_start_register_button)
    void startRegister() {
        // Registration happens on the web; ask before opening the browser
        new AlertDialog.Builder(getContext()).setMessage(R.string.user_config_start_alert_message).setPositiveButton(R.string.user_config_start_alert_message_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The address comes from a string resource and opens in whichever app handles
                // ACTION_VIEW. If the dialog is dismissed without pressing the button, nothing is
                // opened.
                StartUserConfigFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StartUserConfigFragment.this.getString(R.string.register_ulabox_url))));
            }
        }).show();
    }
}
