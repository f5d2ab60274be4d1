/*
 * Holds app-wide static state and static accessors over one private SharedPreferences file. The
 * file name and every key are string resources resolved through the stored NavigationActivity,
 * while the file itself is opened from the stored application. So setApplication and
 * setCurrentActivity must both have run before any preference getter, setter or clearPreferences;
 * otherwise they throw NullPointerException. Writes use apply, which updates memory at once and
 * disk asynchronously. The selected substitute, active fragment and api key live only in static
 * fields and are lost with the process.
 */
package com.solnezo.solnezo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solnezo.solnezo.R;
import com.solnezo.solnezo.SolnezoApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.solnezo.solnezo.activities.NavigationActivity;

public class Constants
{

	/**
	 * Result codes sent by UserConfigService handlers: OK on success, KO on failure.
	 */
	public final static int OK = 1;
	public final static int KO = 0;

	public final static String TYPE_NOSHOW = "noshow";
	public final static String TYPE_PRODUCT = "product";
	public final static String TYPE_SUBSTITUTE = "substitute";

	public static String DEBUG_TAG = "DEBUG";
	public static String ERROR_TAG = "ERROR";

	/**
	 * Four S letters pad milliseconds to at least four digits, so 5 ms prints as 0005 and 123 ms
	 * as 0123.
	 */
	public static SimpleDateFormat standardDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSSS", Locale.US);

	/**
	 * Set through setApplication; every preference accessor opens the file through this instance.
	 */
	public static SolnezoApplication application;

	private static String apiKey = "YOUR_API_KEY";

	private static String selectedSubstitute;

	private static NavigationActivity currentActivity;

	private static Fragment activeFragment;

	public static void clearPreferences()
	{
		// Deleting the Firebase instance ID comes first and its IOException is only printed, so
		// the preferences are still cleared when that call fails. clear().apply() then wipes every
		// key in the file, including tokens, user id, language and the configured flag.
		try
		{
			FirebaseInstanceId.getInstance().deleteInstanceId();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE).edit().clear().apply();
	}

	public static Fragment getActiveFragment()
	{
		return activeFragment;
	}

	public static String getApiKey()
	{
		return apiKey;
	}

	public static SolnezoApplication getApplication()
	{
		return application;
	}

	public static NavigationActivity getCurrentActivity()
	{
		return currentActivity;
	}

	public static String getGoogleToken()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		// null is returned when no value has ever been stored under this key; the other string
		// getters behave the same way.
		return preferences.getString(currentActivity.getString(R.string.key_google_token), null);
	}

	public static String getLanguage()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		return preferences.getString(currentActivity.getString(R.string.key_language), null);
	}

	public static boolean getPiip()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		// This flag and the vibration flag both read false until they are set.
		return (preferences.getBoolean(currentActivity.getString(R.string.key_app_piip), false));
	}

	public static String getSelectedSubstitute()
	{
		return selectedSubstitute;
	}

	public static String getToken()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		return preferences.getString(currentActivity.getString(R.string.key_user_token), null);
	}

	public static String getUserId()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		return preferences.getString(currentActivity.getString(R.string.key_app_id), null);
	}

	/**
	 * Returns the package versionCode, or 0 if the lookup throws, for example when application is
	 * still null.
	 */
	public static int getVersion()
	{
		int v = 0;
		try
		{
			v = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
		}
		return v;
	}

	public static boolean getVibration()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		return (preferences.getBoolean(currentActivity.getString(R.string.key_app_vibrate), false));
	}

	public static boolean isConfigured()
	{
		SharedPreferences preferences = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		// False until setConfigured stores true; after clearPreferences it reads false again
		// because the key is gone.
		return (preferences.getBoolean(currentActivity.getString(R.string.key_is_configured), false));
	}

	public static void setActiveFragment(Fragment active)
	{
		activeFragment = active;
	}

	public static void setApiKey(String apikey)
	{
		apiKey = apikey;
	}

	public static void setApplication(SolnezoApplication application)
	{
		Constants.application = application;
	}

	public static void setConfigured()
	{
		// Within this class, only clearPreferences removes this flag once set.
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(currentActivity.getString(R.string.key_is_configured), true);
		editor.apply();
	}

	/**
	 * Must be given a live activity before any preference access, since this reference resolves
	 * the file name and every key.
	 */
	public static void setCurrentActivity(NavigationActivity currentActivity)
	{
		Constants.currentActivity = currentActivity;
	}

	public static void setGoogleToken(String mToken)
	{
		// Passing null to putString removes the key, so a later getGoogleToken returns null again.
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(currentActivity.getString(R.string.key_google_token), mToken);
		editor.apply();
	}

	public static void setLanguage(String language)
	{
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(currentActivity.getString(R.string.key_language), language);
		editor.apply();
	}

	public static void setPiip(boolean b)
	{
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(currentActivity.getString(R.string.key_app_piip), b);
		editor.apply();
	}

	public static void setSelectedSubstitute(String selectedSubstitute)
	{
		Constants.selectedSubstitute = selectedSubstitute;
	}

	public static void setToken(String token)
	{
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(currentActivity.getString(R.string.key_user_token), token);
		editor.apply();
	}

	public static void setUserId(String userId)
	{
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(currentActivity.getString(R.string.key_app_id), userId);
		editor.apply();
	}

	public static void setVibration(boolean b)
	{
		SharedPreferences sharedPref = application.getSharedPreferences(currentActivity.getString(R.string.app_preferences), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(currentActivity.getString(R.string.key_app_vibrate), b);
		editor.apply();
	}
}
