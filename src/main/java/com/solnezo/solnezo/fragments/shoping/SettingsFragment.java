/*
 * Settings screen: it shows the user's email, distributor name and device id fetched through
 * ShoppingDAO. It also offers buttons for general or scan preferences, equivalence management,
 * logout, unlinking or reconfiguring the device, and going back. Requests give ShoppingDAO a
 * Messenger wrapping a Handler, both kept in the inherited handler and messenger fields. The
 * reply's what is compared with Constants.OK and its obj carries the result. The fragment expects
 * a fragmentFrom argument, which onCreateView reads and returnHome uses to pick the screen to go
 * back to.
 */
package com.solnezo.solnezo.fragments.shoping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.activities.MainActivity;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.current_equivalences.CurrentEquivalencesFragment;
import com.solnezo.solnezo.fragments.shoping.equivalences.EquivalencesFragment;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.fragments.shoping.no_show.NoShowFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.ShoppingCartFragment;
import com.solnezo.solnezo.response.UserResponse;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class SettingsFragment extends MessengerFragment {

    /**
     * Tag of the screen that opened this one, read from the arguments in onCreateView and matched
     * by returnHome.
     */
    private String fragmentFrom;

    @BindView(R.id.settings_fragment_username)
    TextView username;

    @BindView(R.id.settings_fragment_distributor_name)
    TextView provider;

    @BindView(R.id.settings_fragment_device_id)
    TextView device_id;

    /**
     * Stays visible until loadUserInfo gets an OK reply; any other reply leaves it showing and the
     * text fields unfilled.
     */
    @BindView(R.id.settings_progress_bar)
    ProgressBar settingsProgressBar;

    /**
     * Created in unlink and dismissed by the unregister reply handler, so that handler relies on
     * unlink having run first.
     */
    private ProgressDialog progressDialog;

    @OnClick(R.id.settings_fragment_general_preferences_button)
    void generalPreferences() {
        Constants.getCurrentActivity().goToUserConfigFromSettings();
    }

    @OnClick(R.id.settings_fragment_logout_button)
    void logout() {
            // Logout and a successful unlink end the same way: stored preferences are cleared
            // first, then MainActivity is launched in place of the current activity.
            Constants.clearPreferences();
            Constants.getCurrentActivity().launchActivityAndFinish(MainActivity.class);
    }

    @OnClick(R.id.settings_fragment_unlink_button)
    void unlink() {
        // The dialog is shown before the request starts, so it is already open when the reply
        // handler dismisses it.
        progressDialog = ProgressDialog.show(this.getContext(),this.getString(R.string.wait_a_moment),this.getString(R.string.charging));
        unregisterDevice();
    }

    @OnClick(R.id.settings_fragment_reconfigure_button)
    void reconfigure() {
            Constants.getCurrentActivity().launchActivityAndFinish(DeviceConfigActivity.class);
    }

    @OnClick(R.id.settings_fragment_return_button)
    void returnHome() {
        // An exact, case-sensitive string match. Any other tag, such as "scanSettingsFragment"
        // from ScanSettingsFragment, falls through to HomeFragment.
        switch (fragmentFrom) {
            case "Equivalences":
                Constants.getCurrentActivity().replaceFragment(new EquivalencesFragment());
                break;
            case "ShoppingCart":
                Constants.getCurrentActivity().replaceFragment(new ShoppingCartFragment());
                break;
            case "NoShow":
                Constants.getCurrentActivity().replaceFragment(new NoShowFragment());
                break;
            case "CurrentEquivalences":
                Constants.getCurrentActivity().replaceFragment(new CurrentEquivalencesFragment());
                break;
            default:
                Constants.getCurrentActivity().replaceFragment(new HomeFragment());
                break;
        }
    }

    @OnClick(R.id.settings_fragment_scan_preferences_button)
    void openScanPreferences() {
        // No arguments are passed; ScanSettingsFragment sets its own fragmentFrom tag when it
        // returns here.
        ScanSettingsFragment nf = new ScanSettingsFragment();
        Constants.getCurrentActivity().replaceFragment(nf);
    }

    @OnClick(R.id.settings_fragment_equivalences_management_button)
    void openEquivalencesManagement() {
        // Also opened without arguments; CurrentEquivalencesFragment builds its own tag when it
        // comes back.
        CurrentEquivalencesFragment nf = new CurrentEquivalencesFragment();
        Constants.getCurrentActivity().replaceFragment(nf);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment,container,false);
        // Registers this fragment in Constants, where getActiveFragment can read it back.
        Constants.setActiveFragment(this);
        // Read before binding so returnHome always has the tag once the buttons are live.
        fragmentFrom = this.getArguments().getString("fragmentFrom");
        ButterKnife.bind(this,view);
        // Must follow bind, because the reply handler writes to the bound TextViews and the
        // progress bar.
        loadUserInfo();
        return view;
    }

    private void loadUserInfo(){
        try {
            // The Handler is created while onCreateView runs on the main thread, so handleMessage
            // runs there too and may update views.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only an OK reply is used, with obj cast to UserResponse; the email comes
                    // from getUser, the name from getProveedor and the id from getDevice_id.
                    if (msg.what == Constants.OK){
                        UserResponse resp = (UserResponse)msg.obj;
                        username.setText(resp.getData().getUser().getEmail());
                        provider.setText(resp.getData().getProveedor().getNombre());
                        device_id.setText(resp.getData().getDevice_id());
                        settingsProgressBar.setVisibility(View.GONE);
                    }
                }
            };
            // This Messenger is handed to ShoppingDAO.getUser, and the reply is expected as a
            // Message to this handler.
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().getUser(messenger,getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unregisterDevice() {
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Dismissed before the branch, so the dialog closes on both success and
                        // failure.
                        progressDialog.dismiss();
                        // An OK reply means the device was unregistered; the app then resets
                        // exactly as logout does.
                        if (msg.what == Constants.OK) {
                            Constants.clearPreferences();
                            Constants.getCurrentActivity().launchActivityAndFinish(MainActivity.class);
                        }
                        else{
                            // Every non-OK reply is reported with the no-linked-device message.
                            new AlertDialog.Builder(SettingsFragment.this.getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.settings_no_linked_device_message)
                                    .show();
                        }
                    } catch (Exception e) {
                        // An exception thrown while the reply is handled, for example from dismiss
                        // or the activity switch, is reported as a server problem instead.
                        new AlertDialog.Builder(SettingsFragment.this.getContext())
                                .setTitle(R.string.error)
                                .setMessage(R.string.problems_with_the_server_message)
                                .show();
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().unregister(messenger, getContext());
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
