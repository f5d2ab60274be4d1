/*
 * Connects a UserConfigStep3Fragment to its inflated layout. The constructor finds the hour, day
 * and continue views by id, attaches click listeners that call the matching fragment methods, and
 * loads the week_days text array into the fragment. unbind removes the listeners, clears every
 * stored reference and throws if called a second time.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserConfigStep3Fragment_ViewBinding<T extends UserConfigStep3Fragment> implements Unbinder {
  protected T target;

  private View deliveringHoursSpinner;

  private View weekDaysSpinner;

  private View continueButton;

  public UserConfigStep3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the layout; the string only describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.user_config_step3_delivering_hours_spinner, "method 'openDeliveringHoursSpinner'");
    deliveringHoursSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view over as a Button so the fragment can show the chosen
        // hour on it, and it throws if the view is not a Button.
        target.openDeliveringHoursSpinner(Utils.castParam(p0, "doClick", 0, "openDeliveringHoursSpinner", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step3_week_days_spinner, "method 'openWeekDaysSpinner'");
    weekDaysSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWeekDaysSpinner(Utils.castParam(p0, "doClick", 0, "openWeekDaysSpinner", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step3_continue_button, "method 'continueConfig'");
    continueButton = view;
    // The debounced listener drops a click that comes before the previous one has been handled, so
    // a double tap does not send the delivery request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    // Filled here so the day dialog has its items before the first click.
    target.weekDays = source.getResources().getTextArray(R.array.week_days);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekDays = null;

    deliveringHoursSpinner.setOnClickListener(null);
    deliveringHoursSpinner = null;
    weekDaysSpinner.setOnClickListener(null);
    weekDaysSpinner = null;
    continueButton.setOnClickListener(null);
    continueButton = null;

    this.target = null;
  }
}
