/*
 * Connects the four clickable views of the DeviceStep4Fragment layout to its two actions. The
 * blue, red and restart views all call restart(), and only the green button calls
 * continueConfig(). Each view is kept in a field so unbind() can detach its listener, and a second
 * unbind() throws because target is already cleared.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceStep4Fragment_ViewBinding<T extends DeviceStep4Fragment> implements Unbinder {
  protected T target;

  private View viewBlueButton;

  private View viewRedButton;

  private View viewRestart;

  private View viewGreenButton;

  public DeviceStep4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing from source, so the layout
    // must contain all four ids.
    view = Utils.findRequiredView(source, R.id.config_step4_blue_button, "method 'restart'");
    viewBlueButton = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap calls restart() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step4_red_button, "method 'restart'");
    viewRedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step4_restart_textview, "method 'restart'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step4_green_button, "method 'continueConfig'");
    viewGreenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueConfig();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the fields are nulled, so the views stop calling back into the
    // fragment.
    viewBlueButton.setOnClickListener(null);
    viewBlueButton = null;
    viewRedButton.setOnClickListener(null);
    viewRedButton = null;
    viewRestart.setOnClickListener(null);
    viewRestart = null;
    viewGreenButton.setOnClickListener(null);
    viewGreenButton = null;

    this.target = null;
  }
}
