/*
 * Binds UserConfigAddressSelectionFragment's views. It stores the picker button in the
 * addressSelectionSpinner field. It routes clicks on that button, the continue button and the
 * new-address view to selectAddress, continueConfig and newAddress through debouncing listeners.
 * Every view is required, so a missing id, or a picker that is not a Button, fails during
 * construction. unbind nulls the field, detaches all three listeners and drops the target; a
 * second call throws.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserConfigAddressSelectionFragment_ViewBinding<T extends UserConfigAddressSelectionFragment> implements Unbinder {
    protected T target;
    private View spinnerButton;
    private View continueButton;
    private View newAddressView;

    public UserConfigAddressSelectionFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // One lookup serves both the field and the click method, so the description names both for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.user_config_address_selection_spinner_button, "field 'addressSelectionSpinner' and method 'selectAddress'");
        // castView checks that the found view is a Button before it is stored into the fragment's
        // field.
        this.target.addressSelectionSpinner = Utils.castView(view, R.id.user_config_address_selection_spinner_button, "field 'addressSelectionSpinner'", Button.class);
        this.spinnerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_address_selection_continue_button, "method 'continueConfig'");
        this.continueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueConfig();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_new_address, "method 'newAddress'");
        this.newAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.newAddress();
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (this.target != null) {
            // The fragment's field is cleared so the fragment no longer references the button
            // after unbind.
            this.target.addressSelectionSpinner = null;
            this.spinnerButton.setOnClickListener(null);
            this.spinnerButton = null;
            this.continueButton.setOnClickListener(null);
            this.continueButton = null;
            this.newAddressView.setOnClickListener(null);
            this.newAddressView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, i.e. this binding was unbound before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
