/*
 * Second step of a delivery setup wizard: two buttons open list dialogs for a week day and an hour
 * range. Each choice is shown on its button and written as the second day or hour preference of
 * the UserEntity singleton. Two flags record whether each dialog has produced a choice, and
 * continueConfig moves on to step 3 only when both have; otherwise it shows an error dialog.
 * onCreateView must run first, because it binds the click handlers and the week-day array and
 * loads the hour list from the hosting UserConfigActivity.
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

public class UserConfigStep2Fragment extends MessengerFragment {

  /**
   * Turns false only after a pick in the day dialog, so a new fragment instance starts unselected
   * even if UserEntity already holds a second day.
   */
  private boolean dayUnselected = true;

  private boolean hourUnselected = true;
  @BindArray(R.array.week_days)
  CharSequence[] weekDays;
  private CharSequence[] hours;

  @OnClick
  void continueConfig() {

    if (dayUnselected || hourUnselected) {
      new AlertDialog.Builder(getContext())
              .setTitle(R.string.error)
              .setMessage(R.string.fill_all_spaces).show();
    } else {
      Constants.getCurrentActivity().replaceFragment(new UserConfigStep3Fragment());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.user_config_step2_fragment, container, false);
    Constants.setActiveFragment(this);

    ButterKnife.bind(this, fragmentView);

    // The hour list comes from the host activity, which must be a UserConfigActivity or this cast
    // throws ClassCastException.
    hours = ((UserConfigActivity) Constants.getCurrentActivity()).getDeliveringHours();

    return fragmentView;
  }

  @OnClick
  void openDeliveringHoursSpinner(final Button button) {
    new AlertDialog.Builder(getContext())
            .setTitle(R.string.user_config_delivering_hour_choose_hour)
            .setItems(hours, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                button.setText(hours[which]);

                // Hour entries are formatted as "start-end"
                String[] dateSelected = hours[which].toString().split("-");
                // For an entry "10-14" the split gives start "10" and end "14".
                UserEntity.getInstance().setSecondHourPreferenceStart(dateSelected[0]);
                UserEntity.getInstance().setSecondHourPreferenceEnd(dateSelected[1]);
                hourUnselected = false;
              }
            })
            .show();
  }

  @OnClick
  void openWeekDaysSpinner(final Button button) {
    new AlertDialog.Builder(getContext())
            .setTitle(R.string.user_config_delivering_hour_choose_day)
            .setItems(weekDays, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                button.setText(weekDays[which]);

                // Stores the 1-based position in the week_days array, so the first entry is saved
                // as "1" and the third as "3".
                UserEntity.getInstance().setSecondDayPreference(String.valueOf(which + 1));
                dayUnselected = false;
              }
            })
            .show();
  }
}
