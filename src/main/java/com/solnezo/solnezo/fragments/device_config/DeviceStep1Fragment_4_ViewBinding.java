/*
 * Binds three views of the DeviceStep1Fragment_4 layout. The continue button calls continueConfig,
 * and both a restart layout and a restart text call restart. Every view is required, so
 * construction fails if the layout lacks one. Clicks go through debouncing listeners that drop
 * rapid repeats, and unbind removes the listeners and references and throws on a second call.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceStep1Fragment_4_ViewBinding<T extends DeviceStep1Fragment_4> implements Unbinder {
  protected T target;

  private View continueButton;

  private View restartLayout;

  private View restartTextView;

  public DeviceStep1Fragment_4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_step1_continue_button_4, "method 'continueConfig'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_step1_restart_layout_4, "method 'restart'");
    restartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
    // The restart text is found by an id named for step 2, so the layout inflated by
    // DeviceStep1Fragment_4 must declare that id.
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
    // Throws when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    continueButton.setOnClickListener(null);
    continueButton = null;
    restartLayout.setOnClickListener(null);
    restartLayout = null;
    restartTextView.setOnClickListener(null);
    restartTextView = null;

    this.target = null;
  }
}
