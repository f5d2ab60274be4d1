package com.solnezo.solnezo.utils;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Currency;

public class StringUtils
{
	/**
	 * Joins the array into one request field, its items separated by commas.
	 */
	public static String prepareStringArray(String[] array)
	{
		return TextUtils.join(",", array);
	}

	/**
	 * Formats the amount in the given ISO 4217 currency, as the current locale writes money.
	 */
	public static String setAsMoneyAmount(double amount, String currency)
	{
		NumberFormat format = NumberFormat.getCurrencyInstance();
		format.setCurrency(Currency.getInstance(currency));
		return format.format(amount);
	}
}
