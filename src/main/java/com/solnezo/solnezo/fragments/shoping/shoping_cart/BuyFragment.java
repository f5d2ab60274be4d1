/*
 * Shows a checkout summary for the cart: the total, the delivery slot and the delivery address,
 * all read from a CheckoutResponse stored in the fragment's arguments under "checkoutResponse".
 * onCreateView binds the views, reads that response and fills the three text views from private
 * formatting helpers. These helpers split the slot's delivery date string on "-" into year, month
 * and day. The pay and modify buttons each store a fresh Handler and a Messenger wrapping it in
 * the inherited handler and messenger fields, then ask ShoppingDAO for a URL. The URL in the reply
 * opens in a browser, and a fixed string resource URL is used when the reply is not Constants.OK.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.response.CheckoutResponse;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.StringUtils;

import java.util.Calendar;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class BuyFragment extends MessengerFragment {

    @BindView(R.id.buy_total_amount_title)
    TextView totalAmount;

    @BindView(R.id.buy_delivery_date)
    TextView deliveryDate;

    @BindView(R.id.buy_address)
    TextView address;

    /**
     * Set only from the arguments, so the caller must put a CheckoutResponse under
     * "checkoutResponse"; if it is absent this stays null and the formatting in onCreateView
     * throws NullPointerException.
     */
    private CheckoutResponse checkoutResponse;

    public BuyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.buy_fragment, container, false);

        //Set fragment as active fragment
        Constants.setActiveFragment(this);

        ButterKnife.bind(this, fragment);
        if(getArguments() != null){
            checkoutResponse = (CheckoutResponse)getArguments().getSerializable("checkoutResponse");
        }
        // The title string, a space, then the cart total formatted by StringUtils.setAsMoneyAmount
        // with the fixed currency "EUR".
        totalAmount.setText(String.format("%s %s", getString(R.string.buy_total_amount_title), StringUtils.setAsMoneyAmount(checkoutResponse.getCart().getTotal(), "EUR")));
        deliveryDate.setText(formatDeliverySlot());
        address.setText(formatAddress());
        return fragment;
    }

    @OnClick(R.id.buy_pay_button)
    void pay(){
    	try{

			// A no-argument Handler uses the Looper of the thread that creates it; this runs from
			// a click, so replies are handled on the main thread, where startActivity and
			// getString can run.
			handler = new Handler() {

				@Override
				public final void handleMessage(Message message) {

					try {
						super.handleMessage(message);

						if (message.what == Constants.OK) {

							// message.obj must be a String URL; anything else throws
							// ClassCastException here, the catch below swallows it and no browser
							// opens.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) message.obj));
							Object url = message.obj;

							startActivity(intent);

						} else {

							// For any reply other than Constants.OK, a fixed URL from the string
							// resources opens instead.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BuyFragment.this.getString(R.string.recover_password_ulabox_url)));
							startActivity(intent);
						}

					} catch (Exception e) {
					}
				}
			};

			// The DAO answers by sending through this Messenger, which delivers the Message to the
			// handler created just above.
			messenger = new Messenger(handler);
			ShoppingDAO shoppingDAO = ShoppingDAO.getInstance();
			// The request kind is passed as the buy_url_request string resource.
			shoppingDAO.getURL(messenger,getContext(),getString(R.string.buy_url_request));
    	}catch(Exception e){
        }
    }

    @OnClick(R.id.buy_return_button)
    void returnHome(){
        // A new ShoppingCartFragment reloads the cart in its onResume, so the list is fetched
        // again from the server.
        Constants.getCurrentActivity().replaceFragment(new ShoppingCartFragment());
    }

    @OnClick(R.id.buy_modify_button)
    void modifyDeliveryTime(){

		try {

			// Works like pay, except for the request string and the fallback URL resource.
			handler = new Handler() {

				@Override
				public final void handleMessage(Message message) {

					try {
						super.handleMessage(message);

						if (message.what == Constants.OK) {

							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) message.obj));
							startActivity(intent);

						} else {

							// Fallback for a reply that is not OK: a fixed URL from the
							// ulabox_modidy_delivery_time resource.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BuyFragment.this.getString(R.string.ulabox_modidy_delivery_time)));
							startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
			};

			messenger = new Messenger(handler);
			ShoppingDAO shoppingDAO = ShoppingDAO.getInstance();
			shoppingDAO.getURL(messenger, getContext(), getString(R.string.modify_url_request));

		} catch (Exception e) {
		}
	}

    private String formatDeliverySlot(){
        // Puts the date on the first line and the slot times on the second, with "h" appended to
        // each time; a start_time of 10 and an end_time of 14 give "<date>\n<between> 10h <and>
        // 14h".
        return String.format("%s\n%s %s %s %s", formatDeliveryDate(), getString(R.string.between), checkoutResponse.getSlot().getData().getStart_time()+"h", getString(R.string.and), checkoutResponse.getSlot().getData().getEnd_time()+"h");
    }

    private String formatDeliveryDate(){
        // Builds "<weekday>, DD <of> <month> <of> YYYY". The day and year are copied as written in
        // the date string, so a day written as "05" stays "05".
        return String.format("%s, %s %s %s %s %s", getWeekDayName(), getDeliveryDay(), getString(R.string.of), getMonthName(), getString(R.string.of), getDeliveryYear());
    }

    private String getWeekDayName(){
        // Expects the date as "year-month-day" with numeric parts; fewer than three parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] date = checkoutResponse.getSlot().getData().getDelivery_date().split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so a month part of "03" becomes 2, which is
        // Calendar.MARCH.
        calendar.set(Integer.valueOf(date[0]), Integer.valueOf(date[1])-1, Integer.valueOf(date[2]));
        String currentDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String dayOfWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so after subtracting 1 the index
        // is 0 to 6; the first array entry is used for Sunday and the array needs seven entries.
        return getResources().getStringArray(R.array.week_days_complete)[calendar.get(Calendar.DAY_OF_WEEK)-1];
    }

    private String getMonthName(){
        String deliveryDate = checkoutResponse.getSlot().getData().getDelivery_date();
        assert deliveryDate != null;
        // The second part of the date is the month; "03" gives 3, which reads index 2 of the
        // months array, so the array must hold January first.
        int month = Integer.valueOf(deliveryDate.split("-")[1]);
        return getResources().getStringArray(R.array.months)[month - 1];
    }

    private String getDeliveryDay(){
        String deliveryDate = checkoutResponse.getSlot().getData().getDelivery_date();
        assert deliveryDate != null;
        // The third part is the day, returned as text with no numeric parsing.
        return deliveryDate.split("-")[2];
    }

    private String getDeliveryYear(){
        String deliveryDate = checkoutResponse.getSlot().getData().getDelivery_date();
        assert deliveryDate != null;
        // The first part is the year, returned as written.
        return deliveryDate.split("-")[0];
    }

    private String formatAddress(){
        // The street address goes on the first line, then the city and postal code separated by a
        // space, as "<address>\n<city> <postalcode>".
        return String.format("%s\n%s %s", checkoutResponse.getAddress().getAddress(), checkoutResponse.getAddress().getCity(), checkoutResponse.getAddress().getPostalcode());
    }
}
