/*
 * Connects the DeviceStep1Fragment_3 layout. The continue button opens the Wi‑Fi settings, and the
 * no button calls backButton, which leads to the restart screen. Both views must exist in the
 * layout, or construction fails. unbind clears both listeners and fails if it is called twice.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceStep1Fragment_3_ViewBinding<T extends DeviceStep1Fragment_3> implements Unbinder {
  protected T target;

  private View continueButton;

  private View noButton;

  public DeviceStep1Fragment_3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_step15_continue_button, "method 'openWifiSettings'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWifiSettings();
      }
    });
    // Shares its id with the no button of the earlier step 1 screens.
    view = Utils.findRequiredView(source, R.id.config_step1_no_button, "method 'backButton'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    continueButton.setOnClickListener(null);
    continueButton = null;
    noButton.setOnClickListener(null);
    noButton = null;

    this.target = null;
  }
}
