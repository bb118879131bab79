/*
 * Passes list view events back to the hosting activity: onFinish closes it, onRefresh marks its
 * list to reload on the next resume, and onPointChanged sets destroy flag 2 on the shared SDK
 * instance.
 */
package com.elbelor.sdk.offerwall.innoclick;

import com.elbelor.sdk.offerwall.innoclick.listener.ActivityEventListener;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;

class ActivityEventHandler implements ActivityEventListener{
	final InnovalueSDKActivity activity;
	
	ActivityEventHandler(InnovalueSDKActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		InnovalueLogger.info("InnocashAdSDKActivity", "finish()");
		activity.finish();
	}

	@Override
	public void onRefresh() {
		InnovalueLogger.debug("InnocashAdSDKActivity", "onRefresh()");
		// onResume reads this flag and reloads the list when it is set.
		activity.listNeedsRefresh = true;
	}
	
	@Override
	public void onPointChanged(){
		InnovalueLogger.debug("InnocashAdSDKActivity", "onPointChanged()");
		InnovalueSDK.getInstance().setDestroyFlag(2);
	}

}
