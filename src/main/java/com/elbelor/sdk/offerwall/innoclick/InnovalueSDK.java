/*
 * Process-wide entry point that holds one user data object, which every request, list view and
 * launched activity reads. A host sets the user with setUserName. That starts a background task to
 * read the device and advertising IDs and reports back through the init listener. The host can
 * then open the offerwall activity, embed the list view, or send point and action requests. The
 * destroy flag is reset to 0 on launch, changed by the activity and its handlers, and passed to
 * the close listener when the activity is destroyed.
 */
package com.elbelor.sdk.offerwall.innoclick;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUserData;
import com.elbelor.sdk.offerwall.innoclick.listener.ActivityEventListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueCloseListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueInitListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueListener;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;
import com.elbelor.sdk.offerwall.innoclick.network.ActionRequest;
import com.elbelor.sdk.offerwall.innoclick.network.BuyPointRequest;
import com.elbelor.sdk.offerwall.innoclick.network.TotalPointRequest;
import com.elbelor.sdk.offerwall.innoclick.ui.view.InnovalueAdListView;

import java.io.IOException;

public class InnovalueSDK {
	private static final String TAG = "InnovalueSDK";

	/**
	 * Created on first use by getInstance; clearInstance sets it back to null, so the next
	 * getInstance builds a fresh object with new user data.
	 */
	private static InnovalueSDK instance = null;

	InnovalueUserData userData;
	private InnovalueListener listener = null;	
	private InnovalueAdListView adListView = null;
	private InnovalueCloseListener closeListener = null;
	InnovalueInitListener initListener = null;

	/**
	 * Handed to the close listener in onDestroy. It is set to 0 on launch, 1 by a portrait
	 * onCreate and after destroy, and 2 on a point change.
	 */
	private int destroyFlag = 0;

	private InnovalueSDK() {
		userData = new InnovalueUserData();
	}

	public static InnovalueSDK getInstance() {
		if (instance == null) {
			instance = new InnovalueSDK();
		}
		return instance;
	}		

	public void setListener(InnovalueListener _listener) {
		listener = _listener;
	}

	public InnovalueListener getListener() {
		return listener;
	}

	public void clearInstance() {
		instance = null;
	}

	/**
	 * Rebuilds the user data if the field was nulled, so callers get a non-null object.
	 */
	public InnovalueUserData getConf(){
		if(userData==null)
			userData = new InnovalueUserData();
		return userData;
	}

	private void fetchDeviceIds(Context ctx) {
		new SdkInitTask(this, ctx).execute();
	}

	/**
	 * Clears any earlier user ID so only the pid is set; the listener hears back once both device
	 * IDs have been read.
	 */
	public void setUserName(Context ctx, String _pid, InnovalueInitListener _listener) {
		userData.getUser().setPid(_pid);
		userData.getUser().setUserID(null);
		initListener = _listener;
		fetchDeviceIds(ctx);
	}

	public void setUserName(Context ctx, String _pid, String _userkey, InnovalueInitListener _listener) {
		userData.getUser().setPid(_pid);
		userData.getUser().setUserID(_userkey);	
		initListener = _listener;
		fetchDeviceIds(ctx);
	}

	public void setDestroyFlag(int _flag){		
		InnovalueLogger.debug(TAG, "setDestroyFlag : flag="+_flag);
		destroyFlag = _flag;
	}

	public void startInnovalueActivity(Context _ctx) {
		InnovalueLogger.debug(TAG, "startInnovalueActivity");
		// The activity reads this extra under the key mUser when it has no saved state.
		Intent intent = new Intent(_ctx, InnovalueSDKActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("mUser", userData);
		_ctx.startActivity(intent);
		// Clears any earlier close listener. The two-argument overload therefore sets its listener
		// only after this call returns; setting it before would wipe it.
		closeListener=null;
		destroyFlag = 0;
	}

	public void startInnovalueActivity(Context _ctx, InnovalueCloseListener _closeListener){
		InnovalueLogger.debug(TAG, "startInnovalueActivity");
		startInnovalueActivity(_ctx);
		closeListener = _closeListener;
	}

	/**
	 * Called from the activity's onDestroy before that method sets the flag to 1, so the listener
	 * receives the value the flag held during the session.
	 */
	public void onDestroy(){
		if(closeListener!=null){
			closeListener.onClose(destroyFlag);
		}
	}

	public void getTotalPoint(Context _ctx) {
		new TotalPointRequest(_ctx, userData.getUser(), listener).request();
	}

	public void getBuyPoint(Context _ctx, int packageId) {
		new BuyPointRequest(_ctx, packageId, userData.getUser(), listener).request();
	}

	public void execute(Context _ctx) {
		new ActionRequest(_ctx, userData.getUser()).send(1);
	}

	public void joinComplete(Context _ctx) {
		new ActionRequest(_ctx, userData.getUser()).send(2);
	}

	public void missionComplete(Context _ctx) {
		new ActionRequest(_ctx, userData.getUser()).send(3);
	}	

	public View createOfferwallListView(Context _ctx) {
		adListView = new InnovalueAdListView(_ctx, userData, null, false);
		return adListView.initView();
	}

	public View createOfferwallListView(Context _ctx, ActivityEventListener eventListener) {
		adListView = new InnovalueAdListView(_ctx, userData, eventListener, false);
		return adListView.initView();
	}

	/**
	 * Needs an earlier createOfferwallListView call, since it refreshes the last view built there.
	 */
	public void refreshOfferwallListView(Context ctx) {
		adListView.refreshView();
	}

	final String readDeviceId(Context ctx) {
		TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		String did = null;
		try {
			// Any failure, such as a missing phone permission, is caught and leaves the ID null,
			// which makes the init task report an error.
			did = manager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		InnovalueLogger.debug(TAG, "did=" + did);
		return did;
	}

	final String readAdvertisingId(Context ctx) {
		AdvertisingIdClient.Info adInfo = null;
		String aid = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesNotAvailableException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesRepairableException e) {
			e.printStackTrace();
		}
		// adInfo stays null when any of the three caught exceptions occurs, so the method returns
		// null.
		if (adInfo != null) {
			InnovalueLogger.debug(TAG, "aid=" + adInfo.getId());
			aid = adInfo.getId();
		}
		return aid;
	}	
}
