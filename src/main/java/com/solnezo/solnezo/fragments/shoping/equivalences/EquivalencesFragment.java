/*
 * Shows equivalences from the server in a pager and lets the user save the tapped substitute for
 * the page in view, once or permanently, delete an equivalence, open a settings web page or go
 * home. Every server call follows one pattern: create a Handler, wrap it in a Messenger, hand that
 * to a DAO, and act on the reply's what and obj in handleMessage. Loads and adds rebuild the pager
 * from the returned ScanList, and a delete triggers a reload. The fragment registers itself in
 * Constants as active fragment so its pages can call deleteEquivalence, and reads the substitute
 * id those pages store there.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.model.ScanList;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class EquivalencesFragment extends MessengerFragment {

    @BindView(R.id.equivalences_fragment_equivalences_pager)
    ViewPager viewpager;
    @BindView(R.id.equivalences_progress_bar)
    ProgressBar equivalencesProgressBar;
    @BindView(R.id.equivalence_fragment_circles)
    CirclePageIndicator circlePageIndicator;

    /**
     * Rebuilt from each successful reply; it stays null until the first load succeeds, which both
     * add buttons check before reading a page.
     */
    private EquivalencePagerAdapter adapter;

    /**
     * Held as a field only so the settings reply handler can dismiss the dialog shown in
     * openSettings.
     */
    private ProgressDialog progressDialog;

    /**
     * Fetches the equivalence list; the inline progress bar is hidden as soon as any reply
     * arrives, whether it succeeded or not.
     */
    private void loadEquivalences() {
        try {
            // Replaces the inherited handler, and the Messenger built below wraps this instance so
            // the DAO's reply reaches this code.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        equivalencesProgressBar.setVisibility(View.GONE);
                        // A "what" of 1 means the request succeeded
                        if (msg.what == Constants.OK) {
                            // A success reply carries a ScanList in obj; the indicator is attached
                            // only after setAdapter because CirclePageIndicator rejects a
                            // ViewPager that has no adapter.
                            adapter = new EquivalencePagerAdapter((ScanList) msg.obj, getActivity().getSupportFragmentManager());
                            viewpager.setAdapter(adapter);
                            circlePageIndicator.setViewPager(viewpager);
                        } else {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.problems_with_the_server_message)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().getEquivalences(messenger, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the chosen substitute for productId, which is the current page's equivalence id; base
     * is true from the forever button and false from the once button. A progress dialog stays up
     * until the reply arrives.
     */
    private void addEquivalence(String productId, String substituteId, boolean base){
        final ProgressDialog progreso = new ProgressDialog(getContext());
        progreso.setTitle(R.string.wait);
        progreso.setMessage(getString(R.string.equivalences_adding_equivalence));

        progreso.show();

        try {
            handler = new Handler(){

                @Override
                public void handleMessage(Message msg) {
                    try{
                        super.handleMessage(msg);

                        progreso.dismiss();

                        if (msg.what == Constants.OK) {
                            // As in loadEquivalences, a success reply carries the updated ScanList
                            // and the pager and indicator are rebuilt from it.
                            adapter = new EquivalencePagerAdapter((ScanList) msg.obj,getActivity().getSupportFragmentManager());
                            viewpager.setAdapter(adapter);
                            circlePageIndicator.setViewPager(viewpager);
                        } else {
                            // On failure obj is read as a model Error; only the exact message
                            // "there is no stock" gets the no-stock alert, any other message gets
                            // the generic server error.
                            if(((com.solnezo.solnezo.model.Error)msg.obj).getMessage().equals("there is no stock")){
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.alert)
                                        .setMessage(R.string.error_no_stock)
                                        .show();
                            }else {
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.error)
                                        .setMessage(R.string.problems_with_the_server_message)
                                        .show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            messenger = new Messenger(this.handler);
            ShoppingDAO.getInstance().addEquivalence(messenger, getContext(), productId, substituteId, base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public because each EquivalencePage's X button calls it through Constants. The id goes to
     * the DAO's readEquivalence; the success reply's obj is not read, and a full reload follows
     * instead.
     */
    public void deleteEquivalence(String equivalenceId) {
        final ProgressDialog progreso = new ProgressDialog(getContext());
        progreso.setTitle(R.string.wait);
        progreso.setMessage(getString(R.string.deleting));

        progreso.show();

        try {
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);

                        progreso.dismiss();

                        if (msg.what == Constants.OK) {
                            // Reloading installs yet another handler, so the pager is rebuilt from
                            // the server's list as it stands after the delete.
                            loadEquivalences();
                        } else {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.problems_with_the_server_message)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            messenger = new Messenger(this.handler);
            ShoppingDAO.getInstance().readEquivalence(messenger, getContext(), equivalenceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the selection for this time only (base false); it needs a loaded, non-empty pager and
     * a substitute tapped on a page, otherwise an error dialog says which one is missing.
     */
    @OnClick(R.id.equivalences_fragment_add_only_now_button)
    void addOnlyForThisTIme() {
        if (adapter != null && adapter.getCount() > 0) {
            if (Constants.getSelectedSubstitute() != null) {
                // The equivalence id comes from the page at the pager's current position, while
                // the substitute id is whichever one a row tap stored last.
                addEquivalence(adapter.createPage(viewpager.getCurrentItem()).getEquivalenceId(), Constants.getSelectedSubstitute(), false);
            } else {
                // Select a substitute to save an item
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.error)
                        .setMessage(R.string.equivalences_select_a_substitute)
                        .show();
            }
        } else {
            // no equivalence exists to save an equivalence
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.equivalences_no_equivalence_exist)
                    .show();
        }
    }


    /**
     * Same checks as addOnlyForThisTIme, but sends base true.
     */
    @OnClick(R.id.equivalences_fragment_add_forever_button)
    void addForever() {
        if (adapter != null && adapter.getCount() > 0) {
            if (Constants.getSelectedSubstitute() != null) {
                addEquivalence(adapter.createPage(viewpager.getCurrentItem()).getEquivalenceId(), Constants.getSelectedSubstitute(), true);
            } else {
                // Select a substitute to save an item
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.error)
                        .setMessage(R.string.equivalences_select_a_substitute)
                        .show();
            }
        } else {
            // no equivalence exists to save an equivalence
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.equivalences_no_equivalence_exist)
                    .show();
        }
    }


    /**
     * Asks the config DAO for a URL, passing the website string, and opens the returned URL in a
     * browser; on a failed reply the website string itself is opened. Either way the fragment is
     * then replaced by HomeFragment.
     */
    @OnClick(R.id.equivalences_fragment_settings_button)
    void openSettings() {
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.wait_a_moment), getString(R.string.charging));

        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);

                        progressDialog.dismiss();

                        if (msg.what == Constants.OK) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj));
                            startActivity(browserIntent);
                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website)));
                            startActivity(browserIntent);
                        }

                        // Return to home
                        Constants.getCurrentActivity().replaceFragment(new HomeFragment());
                    } catch (Exception ex) {
                        // Errors are ignored here
                    }
                }
            };

            messenger = new Messenger(handler);
            ConfigUserDAO.getInstance().getURL(messenger, getContext(), getString(R.string.website));
        } catch (Exception ex) {
            // Errors are ignored here
        }
    }


    @OnClick(R.id.equivalences_return_button)
    void returnHome() {
        Constants.getCurrentActivity().replaceFragment(new HomeFragment());
    }
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.equivalences_fragment, container, false);
        // Registered before any page exists so their X buttons find this fragment; binding comes
        // before the load because the reply handlers use the bound views.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);

        loadEquivalences();

        return view;
    }
}
