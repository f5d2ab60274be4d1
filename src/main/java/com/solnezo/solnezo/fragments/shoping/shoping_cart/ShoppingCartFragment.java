/*
 * Shows the shopping cart list and its total, reloaded from ShoppingDAO every time the fragment
 * resumes, and handles the cart screen's buttons. Each server call follows the same pattern. A
 * Handler checks message.what against Constants.OK and reads message.obj. That Handler and a
 * Messenger wrapping it are stored in the inherited handler and messenger fields, and the
 * messenger goes to a DAO method. The DAO holds that Messenger object, so each reply reaches the
 * handler built for its own request, even after a later call has replaced the fields.
 * updateProductQuantity is public because the list adapter's plus and minus buttons call it
 * through Constants.getActiveFragment.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ConfigUserDAO;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.response.CartResponse;
import com.solnezo.solnezo.response.CheckoutResponse;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class ShoppingCartFragment extends MessengerFragment {

	@BindView(R.id.shopping_cart_products_list)
	ListView productsList;

	@BindView(R.id.shopping_cart_price_in_euros_text)
	TextView totalPrice;

	@BindView(R.id.shopping_cart_progress_bar)
	ProgressBar shoppingCartProgressBar;

	/**
	 * Replaced by a new adapter after each successful load or quantity update.
	 */
	private ShoppingCartListAdapter adapter;

	/**
	 * Shared by buy and openSettings; each of their handlers dismisses it before acting on the
	 * reply.
	 */
	private ProgressDialog progressDialog;

	public ShoppingCartFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fragment = inflater.inflate(R.layout.shopping_cart_fragment, container, false);
		// ShoppingCartListAdapter casts Constants.getActiveFragment to ShoppingCartFragment, so
		// the cart must register itself here for the row buttons to work.
		Constants.setActiveFragment(this);
		ButterKnife.bind(this, fragment);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading in onResume, not onCreateView, refreshes the cart each time the screen returns
		// to the front, for example after the browser opened by openShoppingUrl.
		loadCart();
	}

	@OnClick(R.id.shopping_cart_button_add)
	void openShoppingUrl() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.shopping_cart_url)));
		startActivity(intent);
	}

	@OnClick(R.id.shopping_cart_buy_button)
	void buy() {
        // The dialog appears before the request and is dismissed first in the handler, whether the
        // reply is OK or not.
        progressDialog = ProgressDialog.show(getContext(), getString(R.string.wait_a_moment), getString(R.string.charging));
		try {
			handler = new Handler() {
				public final void handleMessage(Message message) {
					try {
						super.handleMessage(message);
						progressDialog.dismiss();
						if (message.what == Constants.OK) {
							CheckoutResponse checkoutResponse = (CheckoutResponse) message.obj;
							// Both parts are needed because BuyFragment formats the slot and the
							// address without null checks.
							if (checkoutResponse.getAddress() != null && checkoutResponse.getSlot() != null) {
				                BuyFragment buyFragment = new BuyFragment();
                                // The 5 is only an initial capacity; a single entry is stored.
                                Bundle args = new Bundle(5);
                                // This key must match the one BuyFragment reads in onCreateView.
                                args.putSerializable("checkoutResponse", checkoutResponse);
                                buyFragment.setArguments(args);
                                Constants.getCurrentActivity().replaceFragment(buyFragment);
							} else {
	                            // A checkout without an address or slot shows an alert and stays
	                            // on the cart.
	                            new AlertDialog.Builder(ShoppingCartFragment.this.getContext()).setTitle(R.string.alert).setMessage(R.string.user_conf_no_address_exist).show();
							}
						} else {
	                        // Any reply other than Constants.OK ends in a generic server error
	                        // alert.
	                        new AlertDialog.Builder(ShoppingCartFragment.this.getContext()).setTitle(R.string.error).setMessage(R.string.problems_with_the_server_message).show();
						}
					}catch(Exception e) {
                        e.printStackTrace();
                    }
				}
			};
			this.messenger = new Messenger(this.handler);
			ShoppingDAO.getInstance().checkout(this.messenger, getContext());
		}catch(Exception e) {
            e.printStackTrace();
        }
	}

	@OnClick(R.id.shopping_cart_settings_button)
	void openSettings() {

		progressDialog = ProgressDialog.show(getContext(), getString(R.string.wait_a_moment), getString(R.string.charging));
		try {

			handler = new Handler() {

				@Override
				public final void handleMessage(Message message) {

					try {

						super.handleMessage(message);
						progressDialog.dismiss();

						if (message.what == Constants.OK) {

							// message.obj is expected to be the URL string returned by
							// ConfigUserDAO.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) message.obj));
							startActivity(intent);

						} else {

							// Fallback: the website string resource opens directly.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ShoppingCartFragment.this.getString(R.string.website)));
							startActivity(intent);
						}

						// After the browser is opened, with either URL, the app switches to
						// HomeFragment.
						Constants.getCurrentActivity().replaceFragment(new HomeFragment());

					} catch (Exception e) {
					}
				}
			};

			messenger = new Messenger(this.handler);

			ConfigUserDAO configUserDAO = ConfigUserDAO.getInstance();
			// The website resource is both the request parameter and the fallback URL above.
			configUserDAO.getURL(messenger,getContext(),getString(R.string.website));

		} catch (Exception e) {
		}

	}

	@OnClick(R.id.shopping_cart_return_button)
	void returnHome() {
        Constants.getCurrentActivity().replaceFragment(new HomeFragment());
    }

	private void loadCart() {
		try {
		    //Creates handler to get action from service DAO
            handler = new Handler() {
                // There is no branch for a failed reply: the progress bar stays visible and the
                // list keeps its previous contents.
                public final void handleMessage(Message message) {
                    try {
                        super.handleMessage(message);
                        if (message.what == Constants.OK) {
                            adapter = new ShoppingCartListAdapter(((CartResponse) message.obj).getProducts());
                            productsList.setAdapter(adapter);
                            // The total gets the euro sign appended, so a total of 12.5 shows as
                            // "12.5€".
                            totalPrice.setText(String.format("%s€", ((CartResponse) message.obj).getTotal_products()));
                            // The progress bar is hidden only after a successful load.
                            shoppingCartProgressBar.setVisibility(View.GONE);
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            };
			this.messenger = new Messenger(this.handler);
			ShoppingDAO.getInstance().getCart(this.messenger,getContext());
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	/**
	 * The list adapter passes true from a row's sum button and false from its subtract button,
	 * together with that product's id and EAN.
	 */
	public final void updateProductQuantity(String productID, String eans, final boolean operation) {
        //Creates the progress dialog
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(R.string.wait);
        dialog.setMessage(getString(R.string.shopping_cart_updating_list));
        dialog.show();
        try {
            //Creates handler to get action from service DAO
            handler = new Handler() {

                public final void handleMessage(Message message) {

                    try {
                        super.handleMessage(message);
                        if (message.what == Constants.OK) {

                            // The reply is a full CartResponse, so the total and the whole product
                            // list are rebuilt from it.
                            totalPrice.setText(String.format("%s€", ((CartResponse) message.obj).getTotal_products()));
                            adapter = new ShoppingCartListAdapter(((CartResponse) message.obj).getProducts());
                            adapter.notifyDataSetChanged();
                            productsList.setAdapter(adapter);
                            dialog.dismiss();
                        } else {
                            // The dialog is dismissed on both branches before anything else is
                            // shown.
                            dialog.dismiss();
                            new AlertDialog.Builder(ShoppingCartFragment.this.getContext()).setTitle(R.string.error).setMessage(R.string.problems_with_the_server_message).show();
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            messenger = new Messenger(handler);

            ShoppingDAO.getInstance().addProduct(messenger,getContext(), productID,eans,operation);

        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
