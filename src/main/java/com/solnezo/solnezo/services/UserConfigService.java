/*
 * Runs one account or delivery-settings request per incoming intent. onHandleIntent reads the
 * integer extra "METHOD" and picks the matching handler. That handler pulls its arguments from the
 * intent's extras under the PARAM_ keys, makes one call on the shared RequestWebService, and
 * reports back through SendMessage. Every handler sends Constants.OK on success and Constants.KO
 * on failure, and only getUrl and getDeliveringOptions attach a payload. Callers must put both the
 * METHOD id and the extras that handler reads into the same intent.
 */
package com.solnezo.solnezo.services;

import android.content.Intent;

import com.solnezo.solnezo.api.RequestWebService;
import com.solnezo.solnezo.utils.Constants;

public class UserConfigService extends BaseService
{
	/**
	 * Extra names callers must use when filling the intent; each handler reads only its own subset
	 * of them.
	 */
	public static final String PARAM_LANG = "LANGUAGE";
	public static final String PARAM_AMOUNT = "AMOUNT";
	public static final String PARAM_DELIVERY_PLACE = "DELIVERY_PLACE";

	public static final String PARAM_DAYS = "DAYS";
	public static final String PARAM_START_TIMES = "START_TIMES";
	public static final String PARAM_END_TIMES = "END_TIMES";

	public static final String PARAM_USERNAME = "USERNAME";
	public static final String PARAM_PASSWORD = "PASSWORD";
	public static final String PARAM_ID = "ID";

	public static final String PARAM_DESIRED_URL = "DESIRED_URL";

	/**
	 * Values of the "METHOD" extra, matched by the switch in onHandleIntent, so a new value also
	 * needs a case there.
	 */
	public static final int METHOD_REGISTER_USER = 0;
	public static final int METHOD_UPDATE_DELIVERY = 1;
	public static final int METHOD_UPDATE_USER_AMOUNT = 2;
	public static final int METHOD_UPDATE_USER_DELIVERY_PLACE = 3;
	public static final int METHOD_LOGIN_USER = 4;
	public static final int METHOD_GET_URL = 5;
	public static final int METHOD_GET_DELIVERING_HOURS = 6;
	public static final int METHOD_CHECK_LOGIN = 7;

	/**
	 * One client created with the service and shared by every handler.
	 */
	private final RequestWebService ws = new RequestWebService();

	private void checkLogin()
	{
		boolean issuccess = ws.checkLogin();
		if(issuccess)
		{
			SendMessage(Constants.OK, null);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}

	}

	private void getDeliveringOptions()
	{
		CharSequence[] deliveringOptions = ws.getDeliveringOptions();
		// Only null counts as failure here; an empty array still passes this check and is sent
		// with OK.
		if (deliveringOptions != null)
		{
			SendMessage(Constants.OK, deliveringOptions);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	private void getUrl(Intent intent)
	{
		// A missing extra yields null, which is passed on to getURL unchanged.
		String desiredUrl = intent.getStringExtra(PARAM_DESIRED_URL);
		String url = ws.getURL(desiredUrl);

		if (url != null)
		{
			SendMessage(Constants.OK, url);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	private void loginUser(Intent intent)
	{
		final String username = intent.getStringExtra(PARAM_USERNAME);
		final String password = intent.getStringExtra(PARAM_PASSWORD);
		final String lang = intent.getStringExtra(PARAM_LANG);

		boolean loggedIn = ws.loginUser(username, password, lang);
		if (loggedIn)
		{
			SendMessage(Constants.OK, null);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	private void registerUser(Intent intent)
	{
		final String username = intent.getStringExtra(PARAM_USERNAME);
		final String password = intent.getStringExtra(PARAM_PASSWORD);
		final String id = intent.getStringExtra(PARAM_ID);
		final String language = intent.getStringExtra(PARAM_LANG);

		boolean isregistered = ws.registerUser(username, password, id, language);
		if (isregistered)
		{
			SendMessage(Constants.OK, null);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	private void updateDelivery(Intent intent)
	{
		final String[] days = intent.getStringArrayExtra(PARAM_DAYS);
		final String[] startTimes = intent.getStringArrayExtra(PARAM_START_TIMES);
		final String[] endTimes = intent.getStringArrayExtra(PARAM_END_TIMES);

		boolean success = ws.updateDelivery(days, startTimes, endTimes);
		if (success)
		{
			SendMessage(Constants.OK, null);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	private void updateUserAmount(Intent intent)
	{
		// If the caller left out AMOUNT, -1 is sent to the web service as the amount instead of
		// being rejected here.
		float amount = intent.getFloatExtra(PARAM_AMOUNT, -1);
		String deliveryPlace = intent.getStringExtra(PARAM_DELIVERY_PLACE);
		boolean success = ws.userUpdateAmount(amount, deliveryPlace);
		int resultCode;
		if (success)
			resultCode = Constants.OK;
		else
			resultCode = Constants.KO;
		SendMessage(resultCode, null);
	}

	private void updateUserDeliveryPlace(Intent intent)
	{
		String deliveryPlace = intent.getStringExtra(PARAM_DELIVERY_PLACE);
		boolean isUpdate = ws.userUpdateDeliveringPlace(deliveryPlace);
		if (isUpdate)
		{
			SendMessage(Constants.OK, null);
		}
		else
		{
			SendMessage(Constants.KO, null);
		}
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		super.onHandleIntent(intent);
		// A missing METHOD defaults to -1 and reaches the default branch, so no message at all is
		// sent for it or for any unknown id.
		int method = intent.getIntExtra("METHOD", -1);
		switch (method)
		{
			case METHOD_REGISTER_USER:
				registerUser(intent);
				break;
			case METHOD_UPDATE_DELIVERY:
				updateDelivery(intent);
				break;
			case METHOD_UPDATE_USER_AMOUNT:
				updateUserAmount(intent);
				break;
			case METHOD_UPDATE_USER_DELIVERY_PLACE:
				updateUserDeliveryPlace(intent);
				break;
			case METHOD_LOGIN_USER:
				loginUser(intent);
				break;
			case METHOD_GET_URL:
				getUrl(intent);
				break;
			case METHOD_GET_DELIVERING_HOURS:
				getDeliveringOptions();
				break;
			case METHOD_CHECK_LOGIN:
				checkLogin();
				break;
			default:
				break;
		}
	}
}
