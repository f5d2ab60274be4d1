/*
 * Binds UserConfigLoginFragment's two text fields and two clickable views. Both EditTexts are
 * stored into the fragment's fields, and both use hideKeyboard as their focus listener. The enter
 * button and the recovery text get debouncing click listeners that call enter and recoverPassword.
 * Each lookup is required and each field is cast to EditText, so a mismatched layout fails at
 * construction. unbind nulls the fields, removes every listener and drops the target; a repeated
 * call throws.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserConfigLoginFragment_ViewBinding<T extends UserConfigLoginFragment> implements Unbinder {
    protected T target;
    private View usernameInputView;
    private View passwordInputView;
    private View enterButton;
    private View recoverPassText;

    public UserConfigLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.user_config_login_username_input, "field 'usernameInput' and method 'hideKeyboard'");
        // castView checks that the view is an EditText before it is stored in the fragment's
        // field.
        target.usernameInput = Utils.castView(view, R.id.user_config_login_username_input, "field 'usernameInput'", EditText.class);
        this.usernameInputView = view;
        // Focus changes use a plain listener, not a debouncing one, so every gain and loss reaches
        // hideKeyboard with the view that changed.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.hideKeyboard(focusedView, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_login_password_input, "field 'passwordInput' and method 'hideKeyboard'");
        target.passwordInput = Utils.castView(view, R.id.user_config_login_password_input, "field 'passwordInput'", EditText.class);
        this.passwordInputView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.hideKeyboard(focusedView, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_config_login_enter_button, "method 'enter'");
        this.enterButton = view;
        // The debouncing listener drops repeat taps that arrive before the first tap has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enter();
            }
        });
        // The recovery text is bound only for clicks; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.user_config_login_recover_pass_text, "method 'recoverPassword'");
        this.recoverPassText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recoverPassword();
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (this.target != null) {
            // Each field is cleared before its listener, leaving the fragment with no view
            // references once unbind finishes.
            this.target.usernameInput = null;
            this.usernameInputView.setOnFocusChangeListener(null);
            this.usernameInputView = null;
            this.target.passwordInput = null;
            this.passwordInputView.setOnFocusChangeListener(null);
            this.passwordInputView = null;
            this.enterButton.setOnClickListener(null);
            this.enterButton = null;
            this.recoverPassText.setOnClickListener(null);
            this.recoverPassText = null;
            this.target = null;
            return;
        }
        // Thrown when target is already null, i.e. unbind has run before on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
