/*
 * Lets the user pick one of their delivery addresses, or open a page to add one, then saves the
 * pick and fetches delivery hours before showing step 1. Each server call builds a fresh Handler
 * and Messenger in the inherited fields and passes the Messenger to a DAO. The reply arrives on
 * the Handler created for that request, on the main thread that created it. Addresses are reloaded
 * on every onResume. Continuing runs continueConfig, then updateDeliveryPlace, then
 * loadDeliveringHours, then UserConfigStep1Fragment, chained through the reply handlers, with one
 * progress dialog spanning both requests.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.UserConfigActivity;
import com.solnezo.solnezo.dao.ConfigDeviceDAO;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.model.Address;
import com.solnezo.solnezo.response.AddressesResponse;
import com.solnezo.solnezo.utils.Constants;

import java.util.ArrayList;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class UserConfigAddressSelectionFragment extends MessengerFragment {
    /**
     * A plain Button used as a spinner: selectAddress lists the choices in a dialog and writes the
     * picked alias into its text.
     */
    @BindView(R.id.user_config_address_selection_spinner_button)
    Button addressSelectionSpinner;
    /**
     * Null until the first OK reply arrives; selectAddress treats null and empty alike and shows a
     * no-address alert.
     */
    private ArrayList<Address> addresses;
    /**
     * Index into addresses of the last dialog pick; only meaningful once noAddressSelected is
     * false.
     */
    private int selectedIndex;
    /**
     * Guards continueConfig. It is reset to true whenever the view is created and cleared only by
     * a pick in the address dialog.
     */
    private boolean noAddressSelected;
    /**
     * Shown by continueConfig and dismissed by whichever reply ends the save-and-load chain.
     */
    private ProgressDialog progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.user_config_address_selection, container, false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, fragmentView);
        // Reset on each view creation, so a recreated view needs a new pick even though
        // selectedIndex keeps its old value.
        this.noAddressSelected = true;
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here repeats the request every time the fragment returns to the foreground, for
        // example after visiting the new-address page.
        loadAddresses();
    }

    private void loadAddresses() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Non-OK replies leave addresses unchanged, so a failed reload keeps the
                        // previous list.
                        if (msg.what == Constants.OK) {
                            addresses = (AddressesResponse) msg.obj;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            ConfigDeviceDAO.getInstance().getAddresses(this.messenger, getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.user_config_address_selection_spinner_button)
    void selectAddress() {
        if (this.addresses == null || this.addresses.size() == 0) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.alert).setMessage(R.string.user_conf_no_address_exist).show();
            return;
        }
        // Aliases are filled in the same order as addresses, so the dialog's which index is also
        // the index into addresses; picking the third alias stores selectedIndex 2.
        final String[] addressesAlias = new String[this.addresses.size()];
        for (int x = 0; x < this.addresses.size(); x++) {
            addressesAlias[x] = this.addresses.get(x).getAlias();
        }
        new AlertDialog.Builder(getContext()).setTitle(R.string.device_conf_step2_spinner_hint).setItems(addressesAlias, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserConfigAddressSelectionFragment.this.addressSelectionSpinner.setText(addressesAlias[which]);
                UserConfigAddressSelectionFragment.this.noAddressSelected = false;
                UserConfigAddressSelectionFragment.this.selectedIndex = which;
            }
        }).show();
    }

    @OnClick(R.id.user_config_new_address)
    void newAddress() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        if (msg.what == Constants.OK) {
                            // An OK reply carries the target URL as a String in msg.obj.
                            String url = (String) msg.obj;
                            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            UserConfigAddressSelectionFragment.this.startActivity(i);
                            return;
                        }
                        // Fall back to the bundled address when the server gives no URL
                        UserConfigAddressSelectionFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(UserConfigAddressSelectionFragment.this.getString(R.string.new_address))));
                    } catch (Exception e) {
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            // The new_address string serves both as the request argument and as the fallback URL
            // opened when the reply is not OK.
            ConfigUserDAO.getInstance().getURL(this.messenger, getContext(), getString(R.string.new_address));
        } catch (Exception ex) {
        }
    }

    @OnClick(R.id.user_config_address_selection_continue_button)
    void continueConfig() {
        if (this.noAddressSelected) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.user_config_address_selection_choose_address).show();
            return;
        }
        // The index comes from the dialog, so it is in range as long as addresses has not been
        // replaced by a shorter list since the pick.
        String placeId = this.addresses.get(this.selectedIndex).getId();
        // This dialog is dismissed by a failed updateDeliveryPlace reply or by the
        // loadDeliveringHours reply.
        this.progressBar = ProgressDialog.show(getContext(), getString(R.string.wait_a_moment), getString(R.string.charging));
        updateDeliveryPlace(placeId);
    }

    private void updateDeliveryPlace(final String placeId) {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Only after the server accepts the place is its id stored on the activity
                        // and the hours requested. The progress dialog stays up across that second
                        // request.
                        if (msg.what == Constants.OK) {
                            ((UserConfigActivity) Constants.getCurrentActivity()).setDeliveryPlaceId(placeId);
                            loadDeliveringHours();
                            return;
                        }
                        // The failure path dismisses the dialog here because loadDeliveringHours
                        // will not run to dismiss it.
                        progressBar.dismiss();
                        new AlertDialog.Builder(getContext()).setTitle(R.string.error).setMessage(R.string.problems_with_the_server_message).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            ConfigUserDAO.getInstance().updateUserDeliveryPlace(this.messenger, getContext(), placeId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadDeliveringHours() {
        try {
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Dismissed before the result is checked, so either outcome ends the wait.
                        // A failed reply shows nothing and leaves the user on this screen.
                        progressBar.dismiss();
                        // The hours array is stored on UserConfigActivity, where
                        // UserConfigStep1Fragment.onCreateView reads it back through
                        // getDeliveringHours.
                        if (msg.what == Constants.OK) {
                            ((UserConfigActivity) Constants.getCurrentActivity()).setDeliveringHours((CharSequence[]) msg.obj);
                            Constants.getCurrentActivity().replaceFragment(new UserConfigStep1Fragment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.messenger = new Messenger(this.handler);
            ConfigUserDAO.getInstance().getDeliveringHours(this.messenger, getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
