/*
 * Collects a username and password and either logs in, moving to ShoppingActivity, or registers
 * them, moving on to address selection. UserConfigActivity's login and change-user modes decide
 * which path is taken. On first view creation the app language is defaulted from the device
 * locale. enter shows a cancelable progress dialog, checks connectivity and dispatches to
 * loginUser or registerUser, whose reply handlers dismiss the dialog. The password-recovery link
 * asks the server for a URL and falls back to a bundled one. Each request replaces the inherited
 * handler and messenger.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.WifiUtils;

import java.util.Locale;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigLoginFragment extends MessengerFragment {
    /**
     * Created by enter and dismissed by the reply handler of loginUser or registerUser, or by
     * enter itself when offline.
     */
    private ProgressDialog progressBar;
    @BindView(R.id.user_config_login_username_input)
    EditText usernameInput;
    @BindView(R.id.user_config_login_password_input)
    EditText passwordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String selectedLanguage;
        View view = inflater.inflate(R.layout.user_config_login_fragment, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        // Default the language from the device locale; anything other than Spanish or Catalan uses English
        if (Constants.getLanguage() == null) {
            // A device set to French reports "fr", which falls to the default and stores "EN". A
            // language already set in Constants is left unchanged.
            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    selectedLanguage = "ES";
                    break;
                case "ca":
                    selectedLanguage = "CA";
                    break;
                default:
                    selectedLanguage = "EN";
                    break;
            }
            Constants.setLanguage(selectedLanguage);
        }
        return view;
    }

    @OnFocusChange({R.id.user_config_login_username_input, R.id.user_config_login_password_input})
    void hideKeyboard(View view, boolean hasFocus) {
        // Hides the keyboard when either field loses focus, using the window token of the field
        // that lost it.
        if (!hasFocus) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.user_config_login_recover_pass_text)
    void recoverPassword() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        if (msg.what == Constants.OK) {
                            String url = (String) msg.obj;
                            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            UserConfigLoginFragment.this.startActivity(i);
                            return;
                        }
                        // Fall back to the bundled recovery URL when the server gives none
                        UserConfigLoginFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(UserConfigLoginFragment.this.getString(R.string.recover_password_ulabox_url))));
                    } catch (Exception e) {
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            // The request uses remember_password_url_request, while the fallback opens a different
            // resource, recover_password_ulabox_url.
            ConfigUserDAO.getInstance().getURL(this.messenger, getContext(), getString(R.string.remember_password_url_request));
        } catch (Exception ex) {
        }
    }

    @OnClick(R.id.user_config_login_enter_button)
    void enter() {
        // The last two arguments make the dialog indeterminate and cancelable, so the user can
        // dismiss it while the request is still pending.
        this.progressBar = ProgressDialog.show(getContext(), getResources().getString(R.string.wait), getContext().getString(R.string.login_checking_user_and_password), true, true);
        // Without connectivity no request is sent; the error is shown and the dialog dismissed
        // here.
        if (WifiUtils.isSomeInternetOn(getContext())) {
            // Both login mode and change-user mode log in; any other mode registers the typed
            // credentials.
            if (((UserConfigActivity) Constants.getCurrentActivity()).isLoginMode() || ((UserConfigActivity) Constants.getCurrentActivity()).isChangeUserMode()) {
                loginUser();
            } else {
                registerUser();
            }
        } else {
            new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.device_conf_error_explanation).show();
            this.progressBar.dismiss();
        }
    }

    private void loginUser() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Dismissed before the result is checked, so both outcomes end the wait.
                        progressBar.dismiss();
                        if (msg.what == Constants.OK) {
                            Constants.getCurrentActivity().launchActivityAndFinish(ShoppingActivity.class);
                            return;
                        }
                        // Any non-OK reply, whatever its cause, is reported as an invalid name or
                        // password.
                        new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.login_name_or_password_invalid).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            // Credentials are read from the inputs at send time, together with the language set in
            // onCreateView or earlier.
            ConfigUserDAO.getInstance().loginUser(this.messenger, getContext(), this.usernameInput.getText().toString(), this.passwordInput.getText().toString(), Constants.getLanguage());
            Constants.getLanguage();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void registerUser() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        progressBar.dismiss();
                        if (msg.what == Constants.OK) {
                            // Registration stays in the setup flow and continues with address
                            // selection.
                            Constants.getCurrentActivity().replaceFragment(new UserConfigAddressSelectionFragment());
                            return;
                        }
                        new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.login_name_or_password_invalid).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            // Besides the typed credentials, registration sends the user id held in Constants.
            ConfigUserDAO.getInstance().registerUser(this.messenger, getContext(), Constants.getUserId(), this.usernameInput.getText().toString(), this.passwordInput.getText().toString(), Constants.getLanguage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
