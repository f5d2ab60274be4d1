/*
 * Wires the DeviceStep1Fragment layout. The continue button calls continueConfig, and both the no
 * button and the restart text call restart. All three ids are required, so a layout missing one
 * fails while binding. Taps in quick succession are dropped by the debouncing listeners, and
 * unbind detaches each listener and forgets the views.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceStep1Fragment_ViewBinding<T extends DeviceStep1Fragment> implements Unbinder {
  protected T target;

  private View continueButton;

  private View noButton;

  private View restartTextView;

  public DeviceStep1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_step1_continue_button, "method 'continueConfig'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    // The no button and the restart text below share one action, restart.
    view = Utils.findRequiredView(source, R.id.config_step1_no_button, "method 'restart'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step1_restart_textview, "method 'restart'");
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
    // Unbinding twice throws here.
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
