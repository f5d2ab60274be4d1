/*
 * Binds the continue button of the DeviceSuccess2Fragment layout to startUserConfigActivity(),
 * using a listener that ignores rapid repeat taps, and removes that listener in unbind(). unbind()
 * clears target, so a second call throws IllegalStateException.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceSuccess2Fragment_ViewBinding<T extends DeviceSuccess2Fragment> implements Unbinder {
  protected T target;

  private View viewContinue;

  public DeviceSuccess2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.config_success2_continue_button, "method 'startUserConfigActivity'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startUserConfigActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewContinue.setOnClickListener(null);
    viewContinue = null;

    this.target = null;
  }
}
