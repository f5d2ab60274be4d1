/*
 * Connects the restart screen's continue button to DeviceRestartFragment.restart and removes that
 * link on unbind. The constructor looks the button up in the inflated layout and fails if the id
 * is absent. It keeps the button so unbind can detach the listener.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceRestartFragment_ViewBinding<T extends DeviceRestartFragment> implements Unbinder {
  protected T target;

  private View continueButton;

  public DeviceRestartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_restart_continue_button, "method 'restart'");
    continueButton = view;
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
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    continueButton.setOnClickListener(null);
    continueButton = null;

    this.target = null;
  }
}
