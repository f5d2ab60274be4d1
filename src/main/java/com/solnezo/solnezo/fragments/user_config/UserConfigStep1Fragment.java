/*
 * Step 1 of user setup: the user picks a preferred delivery hour range and a week day from
 * dialogs. Each pick is written straight into the UserEntity singleton. Continuing to step 2
 * requires both picks. Hour choices come from UserConfigActivity, filled by the address-selection
 * screen's hours reply. Day names come from the week_days array resource.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindArray;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.model.UserEntity;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigStep1Fragment extends MessengerFragment {
    @BindArray(R.array.week_days)
    CharSequence[] weekDays;
    /**
     * Read from the activity in onCreateView; every entry must contain a dash, because the hour
     * dialog splits on it.
     */
    CharSequence[] hours;
    /**
     * This flag and hourNotSet start true in the constructor and become false only after a pick in
     * the matching dialog.
     */
    private boolean dayNotSet;
    private boolean hourNotSet;

    public UserConfigStep1Fragment() {
        this.dayNotSet = true;
        this.hourNotSet = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_config_step1_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        this.hours = ((UserConfigActivity) Constants.getCurrentActivity()).getDeliveringHours();
        return view;
    }

    @OnClick(R.id.user_config_step1_delivering_hours_spinner)
    void openDeliveringHoursSpinner(final Button hoursSpinner) {
        // The binding passes the clicked view cast to Button, so its text shows the chosen entry.
        new AlertDialog.Builder(getContext()).setTitle(R.string.user_config_delivering_hour_choose_hour).setItems(this.hours, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hoursSpinner.setText(hours[which]);
                // Each entry is a "start-end" range
                String[] hour = hours[which].toString().split("-");
                // An entry such as "09:00-11:00" yields "09:00" as the start and "11:00" as the
                // end; an entry without a dash throws on hour[1].
                UserEntity.getInstance().setFirstHourPreferenceStart(hour[0]);
                UserEntity.getInstance().setFirstHourPreferenceEnd(hour[1]);
                hourNotSet = false;
            }
        }).show();
    }

    @OnClick(R.id.user_config_step1_week_days_spinner)
    void openWeekDaysSpinner(final Button weekDaysSpinner) {
        new AlertDialog.Builder(getContext()).setTitle(R.string.user_config_delivering_hour_choose_day).setItems(this.weekDays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first day in the array, which 0, is stored as "1".
                weekDaysSpinner.setText(weekDays[which]);
                // Days are stored 1-based
                UserEntity.getInstance().setFirstDayPreference(String.valueOf(which + 1));
                dayNotSet = false;
            }
        }).show();
    }

    @OnClick(R.id.user_config_step1_continue_button)
    void continueConfig() {
        // Either flag still true blocks the move to step 2. Earlier picks remain in UserEntity,
        // and a later pick overwrites them.
        if (this.hourNotSet || this.dayNotSet) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.fill_all_spaces).show();
        } else {
            Constants.getCurrentActivity().replaceFragment(new UserConfigStep2Fragment());
        }
    }
}
