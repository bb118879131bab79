/*
 * Base of the Robolectric tests: each test starts with a cleared SDK singleton, the phone-state
 * permission granted and the device id device-1. as registers this for every listener and sets pid
 * and key, open starts the offerwall from the intent the SDK sent, and idle delivers posted
 * callbacks. Each callback appends a short line to heard.
 */
package com.elbelor.sdk.offerwall.innoclick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.elbelor.sdk.offerwall.innoclick.listener.ActivityEventListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueCloseListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueInitListener;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Plays the host app on a device with an id, and records what the SDK's listeners hear. */
@RunWith(RobolectricTestRunner.class)
public abstract class Recorder implements InnovalueInitListener, InnovalueListener, InnovalueCloseListener, ActivityEventListener {
	final Application app = RuntimeEnvironment.getApplication();
	final List<String> heard = new ArrayList<>();

	@Before
	public void setUpDevice() {
		// doInBackground now runs at once on the calling thread, while onPostExecute is still
		// posted to the main looper and needs idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		InnovalueSDK.getInstance().clearInstance();
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("device-1");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	InnovalueSDK as(String pid, String userKey) {
		InnovalueSDK sdk = InnovalueSDK.getInstance();
		sdk.setListener(this);
		sdk.setUserName(app, pid, userKey, this);
		// Delivers what setUserName posted, such as onReceive, before returning.
		idle();
		return sdk;
	}

	ActivityController<InnovalueSDKActivity> open() {
		InnovalueSDK.getInstance().startInnovalueActivity(app, this);
		// setup takes the activity through create, start, resume and visible.
		ActivityController<InnovalueSDKActivity> controller = Robolectric.buildActivity(InnovalueSDKActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		// Delivers the first list load.
		idle();
		return controller;
	}

	/** The header and the list of the offerwall's screen. */
	static ViewGroup screen(InnovalueSDKActivity activity) {
		// Child 0 of the content frame is the view the activity set.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public void onReceive() {
		heard.add("receive");
	}

	public void onError() {
		heard.add("init error");
	}

	public void onTotalPoint(int point) {
		heard.add("total " + point);
	}

	public void onBuyPoint(int point) {
		heard.add("left " + point);
	}

	/**
	 * Overloads the no-argument onError by parameter, so init errors and request errors are told
	 * apart.
	 */
	public void onError(String message) {
		heard.add("error " + message);
	}

	public void onClose(int flag) {
		heard.add("close " + flag);
	}

	public void onFinish() {
		heard.add("finish");
	}

	public void onRefresh() {
		heard.add("refresh");
	}

	public void onPointChanged() {
		heard.add("changed");
	}
}
