/*
 * Third choice step of the delivery setup. Like step 2, it lets the user pick a week day and an
 * hour range from list dialogs, but it stores them as the third preference in the UserEntity
 * singleton. When both are chosen, continueConfig sends all three day and hour preferences held by
 * UserEntity to ConfigUserDAO.updateDelivery and waits for a reply message. The reply arrives
 * through a Handler wrapped in the inherited messenger field: Constants.OK moves the wizard to
 * step 4, and any other code shows a server error dialog. onCreateView must run before any click,
 * because it binds the views and loads the hour list.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindArray;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.model.UserEntity;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigStep3Fragment extends MessengerFragment {

  private boolean dayUnselected = true;

  /**
   * Both flags start true and each turns false only after a pick in its own dialog, so
   * continueConfig needs a day and an hour chosen on this screen.
   */
  private boolean hourUnselected = true;
  @BindArray(R.array.week_days)
  CharSequence[] weekDays;
  CharSequence[] hours;

  @OnClick
  void continueConfig() {

    if (dayUnselected || hourUnselected) {
      new AlertDialog.Builder(getContext())
              .setTitle(R.string.error)
              .setMessage(R.string.fill_all_spaces).show();
    } else {
      sendDeliveryPreferences();
    }
  }

  private void sendDeliveryPreferences() {
    try {
      // The handler is built before the request so it exists when a reply is sent to the
      // messenger; the no-argument Handler constructor ties it to the calling thread's Looper,
      // here the UI thread running the click.
      handler =
              new Handler() {

                public void handleMessage(Message message) {
                  try {
                    super.handleMessage(message);

                    switch (message.what) {
                      case Constants.OK:
                        Constants.getCurrentActivity().replaceFragment(new UserConfigStep4Fragment());
                        break;
                      default:
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.error)
                                .setMessage(R.string.problems_with_the_server_message).show();
                        break;
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              };
      messenger = new Messenger(handler);

      // The three arrays are parallel: index 0 holds the first preference, index 1 the one from
      // step 2 and index 2 the one from this screen, so the same index pairs a day with its start
      // and end hour.
      String[] deliveryDays = {
              UserEntity.getInstance().getFirstDayPreference(),
              UserEntity.getInstance().getSecondDayPreference(),
              UserEntity.getInstance().getThirdDayPreference()
      };
      String[] deliveryTimesStart = {
              UserEntity.getInstance().getFirstHourPreferenceStart(),
              UserEntity.getInstance().getSecondHourPreferenceStart(),
              UserEntity.getInstance().getThirdHourPreferenceStart()
      };
      String[] deliveryTimesEnd = {
              UserEntity.getInstance().getFirstHourPreferenceEnd(),
              UserEntity.getInstance().getSecondHourPreferenceEnd(),
              UserEntity.getInstance().getThirdHourPreferenceEnd()
      };

      // This method returns right after the call; the wizard advances only when the handler
      // receives Constants.OK.
      ConfigUserDAO.getInstance().updateDelivery(messenger, getContext(), deliveryDays, deliveryTimesStart, deliveryTimesEnd);
    } catch (Exception e) {
      // Any exception while building or sending the request is only printed, so the user stays on
      // this step with no dialog.
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.user_config_step3_fragment, container, false);
    Constants.setActiveFragment(this);

    ButterKnife.bind(this, fragmentView);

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
                // Same "start-end" split as in step 2, but written to the third preference; an
                // entry "8-12" stores "8" and "12".
                UserEntity.getInstance().setThirdHourPreferenceStart(dateSelected[0]);
                UserEntity.getInstance().setThirdHourPreferenceEnd(dateSelected[1]);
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

                // The day is stored as its 1-based position, so index 0 becomes "1".
                UserEntity.getInstance().setThirdDayPreference(String.valueOf(which + 1));
                dayUnselected = false;
              }
            })
            .show();
  }
}
