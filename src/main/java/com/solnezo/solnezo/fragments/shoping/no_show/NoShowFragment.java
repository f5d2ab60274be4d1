/*
 * Lists the user's no-show products, loaded from ShoppingDAO.getNoShow when the view is created,
 * and hides a progress bar once the list arrives. deleteProduct is reached from each row's remove
 * button through Constants.getActiveFragment; it sends the removal and reloads the whole list on
 * success. openSettings asks ConfigUserDAO for a URL, opens it (or the website string resource on
 * failure) and then returns to HomeFragment. Each request reassigns the handler and messenger
 * fields inherited from MessengerFragment.
 */
package com.solnezo.solnezo.fragments.shoping.no_show;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.model.NoShowProduct;
import com.solnezo.solnezo.utils.Constants;

import java.util.ArrayList;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class NoShowFragment extends MessengerFragment {
    @BindView(R.id.no_show_products_listview)
    ListView productsList;
    private NoShowListAdapter listAdapter;
    /**
     * Used only by openSettings; deleteProduct keeps its own local dialog.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.no_show_progress_bar)
    ProgressBar noShowProgressBar;

    private void loadNoShows() {
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // On a non-OK reply the progress bar stays visible and the list is left
                        // unchanged.
                        if (msg.what == Constants.OK) {
                            // msg.obj is cast to ArrayList<NoShowProduct>, and the adapter
                            // reverses that list in place.
                            listAdapter = new NoShowListAdapter((ArrayList<NoShowProduct>) msg.obj);
                            productsList.setAdapter(listAdapter);
                            noShowProgressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().getNoShow(messenger, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public because NoShowListAdapter calls it from a row's delete button; the removal is
     * requested through ShoppingDAO.readProduct with the product's id.
     */
    public final void deleteProduct(String productID) {
        // A local dialog captured by the handler, so each call dismisses the dialog it opened
        // itself.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(R.string.wait);
        dialog.setMessage(getString(R.string.deleting));
        dialog.show();
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);

                        dialog.dismiss();
                        if (msg.what == Constants.OK) {
                            // Success reloads the full list; loadNoShows then replaces the shared
                            // handler again.
                            loadNoShows();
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
            ShoppingDAO.getInstance().readProduct(messenger, getContext(), productID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_show_fragment, container, false);
        // NoShowListAdapter casts the active fragment to NoShowFragment to delete rows, so this
        // registration has to be in place before any row can be tapped.
        Constants.setActiveFragment(this);
        ButterKnife.bind(this, view);
        loadNoShows();
        return view;
    }

    @OnClick(R.id.no_show_return_icon)
    void returnHome() {
        Constants.getCurrentActivity().replaceFragment(new HomeFragment());
    }

    @OnClick(R.id.no_show_settings_button)
    void openSettings() {
        // ProgressDialog.show creates and displays the dialog in one call; the handler below
        // dismisses it.
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.wait_a_moment), getString(R.string.charging));
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        progressDialog.dismiss();

                        if (msg.what == Constants.OK) {
                            // On success msg.obj is treated as the URL string to open.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj));
                            startActivity(i);
                        } else {
                            // On failure the website string resource is opened directly.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website)));
                            startActivity(i);
                        }
                        // Returns home on both paths, after the browser intent has been started.
                        Constants.getCurrentActivity().replaceFragment(new HomeFragment());
                    } catch (Exception e) {
                    }
                }
            };
            messenger = new Messenger(handler);
            ConfigUserDAO.getInstance().getURL(messenger, getContext(), getString(R.string.website));
        } catch (Exception e) {
        }
    }
}
