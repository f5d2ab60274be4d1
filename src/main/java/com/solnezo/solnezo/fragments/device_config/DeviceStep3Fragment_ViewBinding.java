/*
 * Wires a DeviceStep3Fragment to its inflated layout. The constructor stores the countdown
 * TextView in the fragment's countdownNumber field and routes taps on the restart text to
 * restart(). unbind() undoes both, and each binding may be unbound only once.
 */
package com.solnezo.solnezo.fragments.device_config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceStep3Fragment_ViewBinding<T extends DeviceStep3Fragment> implements Unbinder {
  protected T target;

  private View viewRestart;

  public DeviceStep3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the given description, if the id is missing from
    // source or the view found is not a TextView.
    target.countdownNumber = Utils.findRequiredViewAsType(source, R.id.config_step3_countdown_textview, "field 'countdownNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.config_step3_restart_textview, "method 'restart'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countdownNumber = null;

    viewRestart.setOnClickListener(null);
    viewRestart = null;

    this.target = null;
  }
}
