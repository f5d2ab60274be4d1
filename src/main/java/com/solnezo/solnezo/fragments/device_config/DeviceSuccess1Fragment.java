/*
 * Checks, when the user taps continue, whether the device has connected, and moves on only if it
 * has. continueConfig() opens a progress dialog and then calls checkDeviceConnection2(). That
 * method hands ConfigDeviceDAO a Messenger wrapping a new Handler, and the reply's what value
 * picks the next step. The progressDialog field must be set before that reply arrives, which is
 * why continueConfig() shows the dialog first.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigDeviceDAO;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceSuccess1Fragment extends MessengerFragment {
    private ProgressDialog progressDialog;

    private void checkDeviceConnection2() {
        try {
            // The no-argument Handler binds to the calling thread's Looper. Because this runs from
            // a click, replies are handled on the UI thread, where dialogs and fragment swaps are
            // allowed.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        progressDialog.dismiss();

                        // Constants.OK moves on to DeviceSuccess2Fragment. Constants.KO keeps this
                        // screen and shows an error alert. Any other what value only closes the
                        // dialog.
                        if (msg.what == Constants.OK) {
                            Constants.getCurrentActivity().replaceFragment(new DeviceSuccess2Fragment());
                        } else if (msg.what == Constants.KO) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.device_conf_success1_not_yet_message)
                                    .show();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
            // handler and messenger are inherited fields; the DAO gets this messenger as its way
            // to reach the handler above.
            messenger = new Messenger(handler);
            ConfigDeviceDAO.getInstance()
                    .checkDeviceConnection(messenger, getContext(), Constants.getUserId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_config_success1_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void continueConfig() {
        // The final true makes the dialog indeterminate, and this form of show() leaves it
        // non-cancelable, so it stays up until handleMessage() dismisses it.
        progressDialog = ProgressDialog.show(
                getContext(),
                getResources().getString(R.string.wait),
                getString(R.string.device_conf_step1_checking_solnezo_connection),
                true
        );
        checkDeviceConnection2();
    }

    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }
}
