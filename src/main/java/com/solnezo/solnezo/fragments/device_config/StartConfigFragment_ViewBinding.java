package com.solnezo.solnezo.fragments.device_config;

import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects the continue button of the StartConfigFragment layout to continueConfig(), using a
 * listener that drops rapid repeat taps, and detaches it in unbind(). unbind() works only once;
 * after target is cleared, a second call throws IllegalStateException.
 */
public class StartConfigFragment_ViewBinding<T extends StartConfigFragment> implements Unbinder {
  protected T target;

  private View viewContinue;

  public StartConfigFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.config_start_continue_button, "method 'continueConfig'");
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

    viewContinue.setOnClickListener(null);
    viewContinue = null;

    this.target = null;
  }
}
