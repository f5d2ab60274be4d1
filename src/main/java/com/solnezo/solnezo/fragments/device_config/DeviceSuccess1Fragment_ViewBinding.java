/*
 * Routes taps in the DeviceSuccess1Fragment layout to the fragment. The restart text calls
 * restart() and the continue button calls continueConfig(), through listeners that ignore rapid
 * repeat taps. Both views are kept so unbind() can detach their listeners, and a second unbind()
 * throws IllegalStateException.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceSuccess1Fragment_ViewBinding<T extends DeviceSuccess1Fragment> implements Unbinder {
  protected T target;

  private View viewRestart;

  private View viewContinue;

  public DeviceSuccess1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source, with the named method in the
    // message.
    view = Utils.findRequiredView(source, R.id.config_success1_restart_textview, "method 'restart'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_success1_continue_button, "method 'continueConfig'");
    viewContinue = view;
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

    // Detaching the listeners keeps the views from calling into the fragment after unbinding.
    viewRestart.setOnClickListener(null);
    viewRestart = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;

    this.target = null;
  }
}
