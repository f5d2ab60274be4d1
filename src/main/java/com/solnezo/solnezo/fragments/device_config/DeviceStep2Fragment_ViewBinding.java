/*
 * Binds the DeviceStep2Fragment layout. It assigns the password field and the network button into
 * the fragment's fields and attaches five listeners. These are a focus listener on the password
 * field, debounced clicks on the network button, continue button and restart text, and a
 * checked-change listener on the checkbox. Every view is required, and the two field views are
 * cast to EditText and Button, so a missing id or wrong widget type fails while binding.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceStep2Fragment_ViewBinding<T extends DeviceStep2Fragment> implements Unbinder {
  protected T target;

  private View passwordInputView;

  private View wifiSpinnerView;

  private View checkBoxView;

  private View continueButton;

  private View restartTextView;

  public DeviceStep2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_step2_password_input, "field 'passwordInput' and method 'hideKeyboard'");
    // Fields are set directly, which is why passwordInput and wifisSelectionButton in the fragment
    // cannot be private.
    target.passwordInput = Utils.castView(view, R.id.config_step2_password_input, "field 'passwordInput'", EditText.class);
    passwordInputView = view;
    // Focus changes are passed on without debouncing, so hideKeyboard sees every focus loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.hideKeyboard(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step2_wifi_spinner, "field 'wifisSelectionButton' and method 'openWifiSpinner'");
    target.wifisSelectionButton = Utils.castView(view, R.id.config_step2_wifi_spinner, "field 'wifisSelectionButton'", Button.class);
    wifiSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWifiSpinner();
      }
    });
    // The checkbox is cast to CompoundButton to attach the listener; the fragment receives the
    // button and its new checked state.
    view = Utils.findRequiredView(source, R.id.checkBox, "method 'passwordChecked'");
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.passwordChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step2_continue_button, "method 'continueConfig'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step2_restart_textview, "method 'restart'");
    restartTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are cleared first, so the fragment keeps no views after its layout is
    // gone.
    target.passwordInput = null;
    target.wifisSelectionButton = null;

    passwordInputView.setOnFocusChangeListener(null);
    passwordInputView = null;
    wifiSpinnerView.setOnClickListener(null);
    wifiSpinnerView = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    restartTextView.setOnClickListener(null);
    restartTextView = null;

    this.target = null;
  }
}
