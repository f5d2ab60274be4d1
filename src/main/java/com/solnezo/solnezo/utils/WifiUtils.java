/*
 * Answers connectivity questions through Android's ConnectivityManager and WifiManager and records
 * the current Wi-Fi name. isSolnezoConnected compares the connected SSID, with its surrounding
 * quotes stripped, against the solnezo_wifi_name resource. initialize stores the SSID in the
 * static currentSsid, which getcurrentdSsid later returns.
 */
package com.solnezo.solnezo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solnezo.solnezo.R;

public class WifiUtils
{

	private static WifiUtils singleton;

	/**
	 * Stays empty until initialize sees a Wi-Fi connection to a network whose name lacks
	 * solnezo_wifi_name.
	 */
	private static String currentSsid = "";

	/**
	 * Lazily creates one shared instance on the first call; the currentSsid it writes is static in
	 * any case.
	 */
	public static WifiUtils getInstance()
	{
		if (singleton == null)
		{
			singleton = new WifiUtils();
		}
		return singleton;
	}

	public static String getcurrentdSsid()
	{
		return currentSsid;
	}

	public static boolean isInternetOnWiFi(Context context)
	{
		if (context != null)
		{
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return ni != null && ni.isConnected();
		}
		return false;
	}

	public static boolean isSomeInternetOn(Context context)
	{
		// Checks whichever network is currently active, of any type, rather than Wi-Fi alone.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public static boolean isWifiEnabled(Context context)
	{
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifiMgr != null && wifiMgr.isWifiEnabled();
	}

	public static boolean isSolnezoConnected(Context context)
	{
		boolean isSolnezoConnected = false;
		if (context != null)
		{

			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi = wm.getConnectionInfo();
			// Only the presence of Wi-Fi network info is checked, not whether it is connected, so
			// the SSID from getConnectionInfo decides the result.
			if (ni != null)
			{
				String currentWifiName = trimQuotes(wi.getSSID());

				isSolnezoConnected = currentWifiName.compareToIgnoreCase(trimQuotes(context.getString(R.string.solnezo_wifi_name))) == 0;
			}
		}
		return isSolnezoConnected;
	}

	/**
	 * Strips any run of double quotes from both ends and leaves inner quotes alone, so a name
	 * reported wrapped in quotes, such as "Shop", becomes Shop.
	 */
	private static String trimQuotes(String ssid)
	{
		if (!ssid.equals(""))
		{
			ssid = ssid.replaceAll("^\"*", "");
			ssid = ssid.replaceAll("\"*$", "");
		}
		return ssid;
	}

	public void initialize(Context context)
	{
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();
		// Nothing is stored unless Wi-Fi is connected, so in that case currentSsid keeps its
		// earlier value.
		if (isInternetOnWiFi(context))
		{
			String auxSsid = trimQuotes(wi.getSSID());
			// This is a case-sensitive substring test, unlike the case-insensitive equality in
			// isSolnezoConnected.
			if (!auxSsid.contains(context.getString(R.string.solnezo_wifi_name)))
			{
				WifiUtils.currentSsid = trimQuotes(wi.getSSID());
				String message = " " + WifiUtils.currentSsid;
			}
		}
	}
}
