/*
 * Thin wrappers over android.util.Log at info and debug level, with the tag passed through.
 */
package com.elbelor.sdk.offerwall.innoclick.logger;

import android.util.Log;

public class InnovalueLogger {
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
