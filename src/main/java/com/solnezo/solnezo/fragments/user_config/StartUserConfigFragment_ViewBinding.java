/*
 * Wires StartUserConfigFragment's login and register buttons to startLogin and startRegister. The
 * constructor looks up both required views and keeps references to them. It attaches debouncing
 * click listeners that call the package-private methods on the target. unbind clears both
 * listeners and the target, so a second unbind throws.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartUserConfigFragment_ViewBinding<T extends StartUserConfigFragment> implements Unbinder {
    protected T target;
    private View loginButton;
    private View registerButton;

    public StartUserConfigFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The description text is used only in the error raised when the login button id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.user_config_start_login_button, "method 'startLogin'");
        this.loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startLogin();
            }
        });

        // The local variable is reused for the second lookup; the first button stays reachable
        // through loginButton for unbind.
        view = Utils.findRequiredView(source, R.id.user_config_start_register_button, "method 'startRegister'");
        this.registerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startRegister();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Target is null only after a previous unbind, which makes a repeated call fail loudly
        // instead of dereferencing the nulled buttons.
        if (this.target != null) {
            this.loginButton.setOnClickListener(null);
            this.loginButton = null;
            this.registerButton.setOnClickListener(null);
            this.registerButton = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
