/*
 * Binds a UserConfigStep5Fragment's start button. The constructor finds the button by id and
 * attaches a debounced click listener that calls startShopping. unbind removes the listener and
 * drops both references, and a second unbind throws IllegalStateException.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserConfigStep5Fragment_ViewBinding<T extends UserConfigStep5Fragment> implements Unbinder {
  protected T target;

  private View startButton;

  public UserConfigStep5Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_config_step5_start_button, "method 'startShopping'");
    startButton = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not launch ShoppingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShopping();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    startButton.setOnClickListener(null);
    startButton = null;

    this.target = null;
  }
}
