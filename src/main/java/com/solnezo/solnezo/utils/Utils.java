/*
 * Vibrates the device once using two back-to-back 80 ms pulses, never repeating.
 */
package com.solnezo.solnezo.utils;

import android.content.Context;
import android.os.Vibrator;

public class Utils
{
	public static void vibrate(Context context)
	{
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 80, 0, 80}, -1);
	}
}
