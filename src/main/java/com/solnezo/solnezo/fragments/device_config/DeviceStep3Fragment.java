/*
 * Registers the device on the chosen network while a countdown runs, then moves to step 4 when the
 * countdown ends. onCreateView starts a 26-second CountDownTimer and stores the SSID and password
 * arguments in the UserEntity singleton. It then calls registerDevice2, which sends them with the
 * user id and the current date to ConfigDeviceDAO.registerDevice. The move to DeviceStep4Fragment
 * depends only on the timer, not on the registration reply.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigDeviceDAO;
import com.solnezo.solnezo.model.UserEntity;
import com.solnezo.solnezo.utils.Constants;

import java.util.Date;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class DeviceStep3Fragment extends MessengerFragment {

    @BindView(R.id.countdownNumber)
    TextView countdownNumber;

    /**
     * With 26000 ms split into 2600 ms ticks, the counter shows milliseconds left divided by 2600:
     * 23400 ms left shows 9, and 2600 ms left shows 1.
     */
    private final int tickInterval = 2600, totalDuration = 26000;

    private CountDownTimer countDownTimer;

    private void registerDevice2() {
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    try {
                        super.handleMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            messenger = new Messenger(handler);

            ConfigDeviceDAO.getInstance().registerDevice(
                    messenger, getContext(), UserEntity.getInstance().getNetworkSSID(), UserEntity.getInstance().getNetworkPassword(), Constants.getUserId(), Constants.standardDateFormat.format(new Date())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick
    void restart() {
        Constants.getCurrentActivity().replaceFragment(new DeviceRestartFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_config_step3_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, rootView);

        countDownTimer = new CountDownTimer(totalDuration, tickInterval) {
            public void onTick(long millisUntilFinished) {
                // Integer division, so 5000 ms left shows 1.
                countdownNumber.setText(String.valueOf(millisUntilFinished / tickInterval));
            }

            public void onFinish() {

                Constants.getCurrentActivity().replaceFragment(new DeviceStep4Fragment());

            }
        }.start();

        // Stored before registerDevice2 runs, because that call reads both values back from
        // UserEntity.
        UserEntity.getInstance().setNetworkSSID(getArguments().getString("SSID"));
        UserEntity.getInstance().setNetworkPassword(getArguments().getString("pass"));

            registerDevice2();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onFinish from replacing the fragment after this view is gone.
        countDownTimer.cancel();
    }

}
