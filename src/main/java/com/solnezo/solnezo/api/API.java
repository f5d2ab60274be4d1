/*
 * Builds the full endpoint strings for the app's HTTP calls: each static method joins a base host,
 * a resource prefix constant and an action path, and returns the text without opening a
 * connection. The two device configuration methods target the device host, and every other method
 * targets the backend host. BaseWebService compares several of these returned strings for exact
 * equality to choose the HTTP method, so changing their text also changes how those requests are
 * sent.
 */
package com.solnezo.solnezo.api;

import android.net.Uri;

import com.solnezo.solnezo.SolnezoApplication;

public abstract class API extends SolnezoApplication {
	/**
	 * Public status constant with the same value as HttpURLConnection.HTTP_OK, which
	 * BaseWebService uses when it tests response codes.
	 */
	public static final int HTTP_OK = 200;

	private static final String METHOD_CONFIG = "/config.html";
	private static final String METHOD_CONFIG_API = "/config";
	/**
	 * Both hosts are read once from JVM system properties when the class loads, and the built-in
	 * default applies when a property is unset; later property changes have no effect.
	 */
	private static final String BACKEND_URL = System.getProperty("solnezo.backend.url", "https://api.shop-service.example/api");
	private static final String DEVICE_URL = System.getProperty("solnezo.device.url", "http://192.168.4.1");
	private static final String METHOD_AUTH = "/auth";
	private static final String METHOD_PRODUCT = "/product";
	private static final String METHOD_USER = "/user";
	private static final String METHOD_SUBSTITUTE = "/substitute";
	private static final String METHOD_NO_SHOW = "/noshow";
	private static final String METHOD_NEWS = "/news";

	/**
	 * Targets the device host rather than the backend, and carries its settings as fixed query
	 * parameters on the configuration page.
	 */
	public static String increaseConfigurationTimeURL() {
		String afterDomainPart = METHOD_CONFIG + "?wipiip=in&wait=300";

		return DEVICE_URL + afterDomainPart;
	}

	/**
	 * Only the user name and password pass through Uri.encode; the MAC address and date are
	 * appended as given, so a caller must pass values that are already valid in a query string.
	 * The solnezo_string parameter is always sent empty.
	 */
	public static String registerDeviceURL(String userName, String password,
			String macAddress, String dateSettings) {
		String afterDomainPart = METHOD_CONFIG + "?solnezo_id="
				+ Uri.encode(userName) + "&" + "solnezo_pass="
				+ Uri.encode(password) + "&" + "solnezo_string=" + "&"
				+ "id_app=" + macAddress + "&" + "id_device=" + "Device" + "&"
				+ "solnezo_date=" + dateSettings + "&" + "solnezo_token="
				+ "XXXXXXXX";

		return DEVICE_URL + afterDomainPart;
	}

	/**
	 * The only backend URL that carries a query parameter, and the MAC address is appended without
	 * encoding.
	 */
	public static String checkDeviceConnectionURL(String macAddress) {
		String afterDomainPart = METHOD_AUTH + "/checkDevice" + "?appId="
				+ macAddress;
		return BACKEND_URL + afterDomainPart;
	}

	public static String registerUserURL() {
		String afterDomainPart = METHOD_AUTH + "/register";
		return BACKEND_URL + afterDomainPart;
	}

	public static String loginUserURL() {
		String afterDomainPart = METHOD_AUTH + "/login";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getCartURL() {
		String afterDomainPart = METHOD_PRODUCT + "/getCart";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getAddressesURL() {
		String afterDomainPart = METHOD_USER + "/getAddresses";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getTimeTableURL() {
		String afterDomainPart = METHOD_USER + "/getTimeTable";
		return BACKEND_URL + afterDomainPart;
	}

	public static String scanURL() {
		String afterDomainPart = METHOD_PRODUCT + "/scan";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getEquivalencesURL() {
		String afterDomainPart = METHOD_SUBSTITUTE + "/getPending";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getCurrentEquivalencesURL() {
		String afterDomainPart = METHOD_SUBSTITUTE + "/get";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getUserURL() {
		String afterDomainPart = METHOD_USER + "/get";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getNoShowURL() {
		String afterDomainPart = METHOD_NO_SHOW + "/getPending";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * BaseWebService matches this exact string and sends the request as a POST even when no
	 * parameters are given.
	 */
	public static String unregisterURL() {
		String afterDomainPart = METHOD_USER + "/unregister";
		return BACKEND_URL + afterDomainPart;
	}

	public static String updateDeliveryURL() {
		String afterDomainPart = METHOD_USER + "/updateDelivery";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * Also matched by exact string in BaseWebService so that a request without parameters is still
	 * sent as a POST.
	 */
	public static String checkoutURL() {
		String afterDomainPart = METHOD_PRODUCT + "/checkout";
		return BACKEND_URL + afterDomainPart;
	}

	public static String addEquivalenceURL() {
		String afterDomainPart = METHOD_SUBSTITUTE + "/add";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * BaseWebService sends this URL as a DELETE when parameters are given, instead of the POST it
	 * uses for every other URL with parameters.
	 */
	public static String removeEquivalenceURL() {
		String afterDomainPart = METHOD_SUBSTITUTE + "/remove";
		return BACKEND_URL + afterDomainPart;
	}

	public static String updateUserURL() {
		String afterDomainPart = METHOD_USER + "/update";
		return BACKEND_URL + afterDomainPart;
	}

	public static String addProductURL() {
		String afterDomainPart = METHOD_PRODUCT + "/add";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * Returns a backend URL like the methods with a URL suffix, despite its name.
	 */
	public static String getCounts() {
		String afterDomainPart = METHOD_PRODUCT + "/getCount";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * Built under the no-show prefix rather than the product prefix.
	 */
	public static String readProductURL() {
		String afterDomainPart = METHOD_NO_SHOW + "/readed";
		return BACKEND_URL + afterDomainPart;
	}

	public static String readEquivalenceURL() {
		String afterDomainPart = METHOD_SUBSTITUTE + "/readed";
		return BACKEND_URL + afterDomainPart;
	}

	public static String getNews() {
		String afterDomainPart = METHOD_NEWS + "/getNews";
		return BACKEND_URL + afterDomainPart;
	}

	public static String postReadNew() {
		String afterDomainPart = METHOD_NEWS + "/readed";
		return BACKEND_URL + afterDomainPart;
	}

	/**
	 * The third URL that BaseWebService forces to POST when it is called without parameters.
	 */
	public static String getCheckLogin() {
		String afterDomainPart = METHOD_USER + "/checkLogin";
		return BACKEND_URL + afterDomainPart;
	}

}
