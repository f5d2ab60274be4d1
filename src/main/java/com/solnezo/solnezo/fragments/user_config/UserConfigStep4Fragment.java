/*
 * Step that sets a minimum amount. The user either keeps the first radio option, which sends a
 * fixed value, or checks the second and types an amount into a text field. register checks that an
 * amount was typed when the second option is checked. sendAmount then passes the amount and the
 * host UserConfigActivity's user data to ConfigUserDAO.updateUserAmount and waits for a reply on
 * the inherited messenger. A reply of Constants.OK moves on to step 5; other codes are ignored and
 * the screen stays.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigStep4Fragment extends MessengerFragment {

  @BindView(R.id.user_config_step4_first_radio_button)
  RadioButton firstButton;
  @BindView(R.id.user_config_step4_second_radio_button)
  RadioButton secondButton;
  @BindView(R.id.user_config_step4_second_radio_button_input)
  EditText minimumMoneyInput;

  private void sendAmount() {
    try {
      handler = new Handler() {
        public void handleMessage(Message message) {
          try {
            super.handleMessage(message);

            switch (message.what) {
              case Constants.OK:
                Constants.getCurrentActivity().replaceFragment(new UserConfigStep5Fragment());
                break;
              default:
                break;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      };
      messenger = new Messenger(handler);

      // getSelectedAmount runs before the request; typed text that is not a number makes
      // Float.valueOf throw NumberFormatException, which the catch below prints, so no request is
      // sent.
      ConfigUserDAO.getInstance().updateUserAmount(messenger, getContext(), getSelectedAmount(), ((UserConfigActivity) Constants.getCurrentActivity()).getUserData());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * When the first button is not checked, the typed text is parsed whether or not the second is
   * checked; "12.5" yields 12.5F.
   */
  private float getSelectedAmount() {
    if (firstButton.isChecked()) {
      // Default minimum amount
      return 59.0F;
    } else {
      return Float.valueOf(minimumMoneyInput.getText().toString());
    }
  }

  @OnFocusChange
  void hideKeyboard(View focusedView, boolean hasFocus) {
    // Focusing the amount field switches the selection to the second option, the one that uses the
    // typed value.
    if (hasFocus) {
      firstButton.setChecked(false);
      secondButton.setChecked(true);
    } else {
      InputMethodManager imm = (InputMethodManager) getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
      // Uses the window token of the view passed in, which is the amount field on focus loss or
      // the fragment's root view when called from uncheckedSecondButton.
      imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.user_config_step4_fragment, container, false);
    Constants.setActiveFragment(this);

    ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }

  @OnClick
  void register() {

    // trim makes an input of only spaces count as empty, so it gets the error dialog instead of a
    // parse attempt.
    if (secondButton.isChecked() && minimumMoneyInput.getText().toString().trim().equals("")) {
      new AlertDialog.Builder(getContext())
              .setTitle(R.string.error)
              .setMessage(R.string.fill_all_spaces).show();
    } else {
      sendAmount();
    }
  }

  @OnClick
  void uncheckedFirstButton() {
    firstButton.setChecked(false);
  }

  @OnClick
  void uncheckedSecondButton() {
    secondButton.setChecked(false);
    // Passing the root view with false dismisses the keyboard when the fixed option is chosen.
    hideKeyboard(getView(), false);
  }
}
