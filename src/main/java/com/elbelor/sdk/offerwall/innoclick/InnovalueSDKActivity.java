/*
 * Full-screen offerwall screen built in code: a white vertical layout holding a header and the ad
 * list view. User data comes from the launch intent or, after recreation, from the saved state.
 * The activity's lifecycle drives the SDK's destroy flag and close listener. The refresh flag it
 * shares with the event handler decides when the list reloads.
 */
package com.elbelor.sdk.offerwall.innoclick;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUserData;
import com.elbelor.sdk.offerwall.innoclick.listener.ActivityEventListener;
import com.elbelor.sdk.offerwall.innoclick.listener.ViewEventListener;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;
import com.elbelor.sdk.offerwall.innoclick.resource.ResourceColors;
import com.elbelor.sdk.offerwall.innoclick.resource.ResourceStrings;
import com.elbelor.sdk.offerwall.innoclick.ui.view.InnovalueAdListView;
import com.elbelor.sdk.offerwall.innoclick.util.ViewUtils;

import java.util.Locale;

public class InnovalueSDKActivity extends Activity {
	private static final String TAG = "InnocashAdSDKActivity";
	InnovalueUserData userData;
	/**
	 * Set by the event handler's onRefresh and by onResume; once true, every later resume reloads
	 * the list.
	 */
	boolean listNeedsRefresh = false;

	private InnovalueAdListView adListView;

	private ViewEventListener adListListener = new ViewEventHandler(this);
	private ActivityEventListener eventListener = new ActivityEventHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InnovalueLogger.info(TAG, "onCreate");

		// Zero resources turn off the opening transition; finish does the same when closing.
		overridePendingTransition(0, 0);

		listNeedsRefresh = false;

		// A recreated activity restores the object that onSaveInstanceState stored under
		// user_data.
		if (savedInstanceState != null) {
			userData = (InnovalueUserData) savedInstanceState.getSerializable("user_data");
		} else {
			Intent intent = getIntent();
			try {
				userData = (InnovalueUserData) intent.getSerializableExtra("mUser");
			} catch (Exception e) {		
				// A failed read or cast shows a load error in the device language and closes the
				// activity before any layout is built.
				Toast.makeText(this,ResourceStrings.getString(ResourceStrings.MSG_LOAD_FAILED, Locale.getDefault().getLanguage()),Toast.LENGTH_LONG).show();
				this.finish();
				return;
			}		

		}

		// Android requires this call to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if(userData.isScreenOrientationPortrait()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Only the portrait branch sets flag 1 at creation; landscape keeps the current value.
			InnovalueSDK.getInstance().setDestroyFlag(1);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		setContentView(buildLayout());
	}

	@Override
	protected void onResume() {
		super.onResume();
		InnovalueLogger.info(TAG, "onResume");
		// The first resume after onCreate only arms the flag, so the list that buildLayout just
		// built is not reloaded at once.
		if (listNeedsRefresh) {
			adListView.refreshView();
		} else {
			listNeedsRefresh = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		InnovalueLogger.info(TAG, "onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		InnovalueLogger.info(TAG, "onDestroy");

		InnovalueSDK.getInstance().onDestroy();
		InnovalueSDK.getInstance().setDestroyFlag(1);
	}

	@Override
	public void finish() {
		super.finish();

		InnovalueLogger.info(TAG, "finish");
		overridePendingTransition(0, 0);
	}

	private View buildLayout() {
		// set background		
		LinearLayout ll = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ll.setLayoutParams(layoutParams);
		ll.setOrientation(LinearLayout.VERTICAL);

		ll.setBackgroundColor(ResourceColors.parseColor("#ffffffff"));

		ll.addView(ViewUtils.createHeader(this, adListListener, userData,"list"));

		// set list view
		adListView = new InnovalueAdListView(this, userData, eventListener, true);
		ll.addView(adListView.initView());

		return ll;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InnovalueLogger.debug(TAG, "onSaveInstanceState");
		outState.putSerializable("user_data", userData);
	}
}
