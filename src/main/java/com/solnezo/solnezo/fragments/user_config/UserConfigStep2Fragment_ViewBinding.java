/*
 * Connects a UserConfigStep2Fragment to its inflated layout. The constructor looks up the
 * continue, hour and day views by id, gives each a click listener that calls the matching fragment
 * method, and copies the week_days text array into the fragment. unbind undoes this by removing
 * the listeners and clearing the stored references, and it may be called only once per binding.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserConfigStep2Fragment_ViewBinding<T extends UserConfigStep2Fragment> implements Unbinder {
  protected T target;

  private View continueButton;

  private View deliveringHoursSpinner;

  private View weekDaysSpinner;

  public UserConfigStep2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string only names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.user_config_step2_continue_button, "method 'continueConfig'");
    continueButton = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run continueConfig twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step2_delivering_hours_spinner, "method 'openDeliveringHoursSpinner'");
    deliveringHoursSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Button so the fragment can write the chosen hour on it; a
        // view of another type makes castParam throw.
        target.openDeliveringHoursSpinner(Utils.castParam(p0, "doClick", 0, "openDeliveringHoursSpinner", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_config_step2_week_days_spinner, "method 'openWeekDaysSpinner'");
    weekDaysSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWeekDaysSpinner(Utils.castParam(p0, "doClick", 0, "openWeekDaysSpinner", 0, Button.class));
      }
    });
    // Fills the fragment's @BindArray field before any click can open the day dialog.
    target.weekDays = source.getResources().getTextArray(R.array.week_days);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of touching views whose
    // references were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekDays = null;

    continueButton.setOnClickListener(null);
    continueButton = null;
    deliveringHoursSpinner.setOnClickListener(null);
    deliveringHoursSpinner = null;
    weekDaysSpinner.setOnClickListener(null);
    weekDaysSpinner = null;

    this.target = null;
  }
}
