/*
 * Lists the equivalences the user has set. onCreateView binds the views and asks ShoppingDAO for
 * the current equivalences, and the reply handler wraps them in a new CurrentEquivalenceAdapter
 * and hides the progress bar. removeEquivalence is called from a row's x button: it shows a
 * progress dialog, asks ShoppingDAO to delete the entry by id, and on success reloads the whole
 * list. Each request makes a fresh Handler and Messenger, stored in the inherited handler and
 * messenger fields.
 */
package com.solnezo.solnezo.fragments.shoping.current_equivalences;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.SettingsFragment;
import com.solnezo.solnezo.model.EquivalenceEstablishedList;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class CurrentEquivalencesFragment extends MessengerFragment {

    @BindView(R.id.current_equivalences_list_view)
    ListView equivalencesList;

    @BindView(R.id.current_equivalence_progress_bar)
    ProgressBar currentEquivalencesProgressBar;

    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    private CurrentEquivalenceAdapter adapter;

    @OnClick(R.id.current_equivalences_return_button)
    void returnSettings() {
        SettingsFragment nf = new SettingsFragment();
        Bundle b = new Bundle();
        b.putString("fragmentFrom","currentEquivalences");
        nf.setArguments(b);
        Constants.getCurrentActivity().replaceFragment(nf);
    }

    @OnClick(R.id.current_equivalences_settings_button)
    void openSettings() {
        SettingsFragment nf = new SettingsFragment();
        Bundle b = new Bundle();
        // "CurrentEquivalences" is the exact tag that SettingsFragment.returnHome maps back to
        // this fragment.
        b.putString("fragmentFrom","CurrentEquivalences");
        nf.setArguments(b);
        Constants.getCurrentActivity().replaceFragment(nf);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.current_equivalences_fragment,container,false);
        // Registering as the active fragment lets the adapter's x button find this instance
        // through getActiveFragment.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this,view);
        // Must follow bind, because the reply handler uses equivalencesList and the progress bar.
        loadEquivalences();
        return view;
    }

    private void loadEquivalences(){
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Non-OK replies are ignored: on the first load the list stays empty with
                        // the bar still visible, and on a reload the previous adapter stays in
                        // place.
                        if (msg.what == Constants.OK) {
                            EquivalenceEstablishedList equivalences = (EquivalenceEstablishedList) msg.obj;
                            adapter = new CurrentEquivalenceAdapter(equivalences);
                            equivalencesList.setAdapter(adapter);
                            currentEquivalencesProgressBar.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e){
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().getCurrentEquivalences(messenger,getContext());
        } catch (Exception e) {
        }

    }

    public void removeEquivalence(String id_equivalencia) {
        // A local final dialog is captured by the handler below, so each removal dismisses its own
        // dialog.
        final ProgressDialog progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setTitle(R.string.wait);
        progressDialog.setMessage(getString(R.string.deleting));
        progressDialog.show();
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        progressDialog.dismiss();
                        if (msg.what == Constants.OK) {
                            // The whole list is fetched again instead of dropping the row locally.
                            // The progress bar is already gone from the first load, so it is not
                            // shown during this reload.
                            loadEquivalences();
                        } else {
                            new AlertDialog.Builder(CurrentEquivalencesFragment.this.getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.problems_with_the_server_message)
                                    .show();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            messenger = new Messenger(handler);
            // id_equivalencia is the entry's getId, supplied by the adapter's x button.
            ShoppingDAO.getInstance().removeEquivalence(messenger, getContext(), id_equivalencia);

        } catch (Exception e) {
        }

    }

}
