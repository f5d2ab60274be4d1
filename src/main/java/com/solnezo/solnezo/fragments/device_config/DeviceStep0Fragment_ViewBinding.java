/*
 * Wires the three clickable views of the step 0 layout to DeviceStep0Fragment. The continue button
 * calls continueConfig, and both the no button and the restart text call restart. Each view is
 * looked up as required, so a layout lacking one of these ids fails when the binding is built.
 * Each listener drops rapid repeated taps, and unbind removes all three listeners and view
 * references.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceStep0Fragment_ViewBinding<T extends DeviceStep0Fragment> implements Unbinder {
  protected T target;

  private View continueButton;

  private View noButton;

  private View restartTextView;

  public DeviceStep0Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_step0_continue_button, "method 'continueConfig'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    // Two views share the restart action, so either one leads to the restart screen.
    view = Utils.findRequiredView(source, R.id.config_step0_no_button, "method 'restart'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step0_restart_textview, "method 'restart'");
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    continueButton.setOnClickListener(null);
    continueButton = null;
    noButton.setOnClickListener(null);
    noButton = null;
    restartTextView.setOnClickListener(null);
    restartTextView = null;

    this.target = null;
  }
}
