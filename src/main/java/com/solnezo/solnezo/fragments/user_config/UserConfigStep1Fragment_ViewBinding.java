/*
 * Binds UserConfigStep1Fragment. The continue, hours and week-days views are required and get
 * debouncing click listeners. The two spinner listeners pass the clicked view, cast to Button, to
 * their methods. The week_days text array is loaded into the fragment's weekDays field. unbind
 * detaches the three listeners and drops the target, leaving weekDays set; a second call throws.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserConfigStep1Fragment_ViewBinding<T extends UserConfigStep1Fragment> implements Unbinder {
    protected T target;
    private View deliveringHoursSpinner;
    private View weekDaysSpinner;
    private View continueButton;

    public UserConfigStep1Fragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.user_config_step1_continue_button, "method 'continueConfig'");
        this.continueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueConfig();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_step1_delivering_hours_spinner, "method 'openDeliveringHoursSpinner'");
        this.deliveringHoursSpinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam checks that the clicked view is a Button; otherwise it fails with a
                // message naming doClick and the first parameter of openDeliveringHoursSpinner.
                target.openDeliveringHoursSpinner(Utils.castParam(clicked, "doClick", 0, "openDeliveringHoursSpinner", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_step1_week_days_spinner, "method 'openWeekDaysSpinner'");
        this.weekDaysSpinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openWeekDaysSpinner(Utils.castParam(clicked, "doClick", 0, "openWeekDaysSpinner", 0, Button.class));
            }
        });
        Resources res = source.getResources();
        // The array is read from the root view's resources once per binding, so weekDays is filled
        // before onCreateView returns.
        target.weekDays = res.getTextArray(R.array.week_days);
    }

    @CallSuper
    public void unbind() {
        if (this.target != null) {
            this.continueButton.setOnClickListener(null);
            this.continueButton = null;
            this.deliveringHoursSpinner.setOnClickListener(null);
            this.deliveringHoursSpinner = null;
            this.weekDaysSpinner.setOnClickListener(null);
            this.weekDaysSpinner = null;
            // Only listeners, view references and the target are cleared here; the resource array
            // stays on the fragment.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
