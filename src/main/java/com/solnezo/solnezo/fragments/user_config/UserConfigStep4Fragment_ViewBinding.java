/*
 * Connects a UserConfigStep4Fragment to its inflated layout. The constructor finds the two radio
 * buttons, the amount field and the register button by id. It stores the typed views into the
 * fragment's fields and attaches listeners that call the fragment's handlers. Each radio button
 * clears the other, the field reports focus changes, and the register button starts validation and
 * sending. unbind removes every listener, nulls the fragment's view fields and its own references,
 * and throws IllegalStateException on a second call.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserConfigStep4Fragment_ViewBinding<T extends UserConfigStep4Fragment> implements Unbinder {
  protected T target;

  private View firstRadioButton;

  private View secondRadioButton;

  private View minimumMoneyInputView;

  private View registerButton;

  public UserConfigStep4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clicking the first radio button calls uncheckedSecondButton, and clicking the second calls
    // uncheckedFirstButton, so each click clears the other option and only one stays checked.
    view = Utils.findRequiredView(source, R.id.user_config_step4_first_radio_button, "field 'firstButton' and method 'uncheckedSecondButton'");
    // castView throws if the found view is not a RadioButton, naming the field in its message.
    target.firstButton = Utils.castView(view, R.id.user_config_step4_first_radio_button, "field 'firstButton'", RadioButton.class);
    firstRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uncheckedSecondButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step4_second_radio_button, "field 'secondButton' and method 'uncheckedFirstButton'");
    target.secondButton = Utils.castView(view, R.id.user_config_step4_second_radio_button, "field 'secondButton'", RadioButton.class);
    secondRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uncheckedFirstButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step4_second_radio_button_input, "field 'minimumMoneyInput' and method 'hideKeyboard'");
    target.minimumMoneyInput = Utils.castView(view, R.id.user_config_step4_second_radio_button_input, "field 'minimumMoneyInput'", EditText.class);
    minimumMoneyInputView = view;
    // A plain focus listener rather than a debounced click listener: it fires on both gaining and
    // losing focus, and hideKeyboard branches on the boolean.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.hideKeyboard(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step4_register_button, "method 'register'");
    registerButton = view;
    // Debounced, so a rapid second tap is dropped and the amount is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null, and any handler still reaching them would
    // throw NullPointerException.
    target.firstButton = null;
    target.secondButton = null;
    target.minimumMoneyInput = null;

    firstRadioButton.setOnClickListener(null);
    firstRadioButton = null;
    secondRadioButton.setOnClickListener(null);
    secondRadioButton = null;
    // The field uses a focus listener, so that is the listener cleared here, not a click listener.
    minimumMoneyInputView.setOnFocusChangeListener(null);
    minimumMoneyInputView = null;
    registerButton.setOnClickListener(null);
    registerButton = null;

    this.target = null;
  }
}
