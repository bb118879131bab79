/*
 * Ends the InnovalueSDKActivity it was given whenever onClose fires, which createHeader's close
 * button does, after logging the close at info level.
 */
package com.elbelor.sdk.offerwall.innoclick;

import com.elbelor.sdk.offerwall.innoclick.listener.ViewEventListener;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;

class ViewEventHandler implements ViewEventListener {
	final InnovalueSDKActivity activity;

	ViewEventHandler(InnovalueSDKActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose() {
		InnovalueLogger.info("InnocashAdSDKActivity", "close");
		activity.finish();
	}
}
