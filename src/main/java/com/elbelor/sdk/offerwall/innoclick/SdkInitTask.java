/*
 * Reads the device and advertising IDs off the main thread. Then, on the main thread, it stores
 * both on the SDK's user and calls the init listener's onReceive, or calls onError if either ID is
 * null.
 */
package com.elbelor.sdk.offerwall.innoclick;

import android.content.Context;
import android.os.AsyncTask;

class SdkInitTask extends AsyncTask<Void, Void, Void> {
	private String deviceId, adId;
	final InnovalueSDK sdk;
	private Context context;

	@Override
	protected Void doInBackground(Void... params) {
		return loadIds(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		deliverResult(result);
	}

	SdkInitTask(InnovalueSDK sdk, Context context) {
		this.deviceId = this.adId = null;
		this.sdk = sdk;
		this.context = context;
	}

	protected Void loadIds(Void... params) {
		deviceId = sdk.readDeviceId(context);
		adId = sdk.readAdvertisingId(context);
		return null;
	}

	protected void deliverResult(Void result) {
		super.onPostExecute(result);

		// For example, a found advertising ID with a null device ID still reports an error and
		// stores neither ID.
		if (deviceId == null || adId == null) {
			sdk.initListener.onError();
		} else {
			sdk.userData.getUser().setDeviceID(deviceId);
			sdk.userData.getUser().setAdID(adId);
			sdk.initListener.onReceive();
		}
	}
}
