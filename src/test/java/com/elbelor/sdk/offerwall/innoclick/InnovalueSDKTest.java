/*
 * Each test gets a fresh OfferwallServer on a free port, so points and taken offers start empty.
 * Tests switch the SDK singleton between the host and advertised apps with Recorder's as, and
 * check the callback order in heard or the state of the views.
 */
package com.elbelor.sdk.offerwall.innoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelor.sdk.offerwall.innoclick.adapter.ContactAdapter;
import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUser;
import com.elbelor.sdk.offerwall.innoclick.network.ServerRequest;

import offerwall.OfferwallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InnovalueSDKTest extends Recorder {
	OfferwallServer server;

	@Before
	public void startServer() throws IOException {
		server = new OfferwallServer(0);
		// Set before any request is built, since ServerRequest reads it in its constructor; port 0
		// above let the system pick the port.
		ServerRequest.server = "http://localhost:" + server.port();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void setUserNameStoresTheIdsOrKeepsThemWhenOneIsMissing() {
		InnovalueUser user = as("host", "key-1").getConf().getUser();
		assertEquals("key-1", user.getUserID());
		assertEquals("device-1", user.getDeviceID());
		String adId = user.getAdID();
		// A random UUID string, as AdvertisingIdClient returns here, is 36 characters.
		assertEquals(36, adId.length());

		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(null);
		// No user key now: the test expects the user id cleared, while the missing device id
		// leaves both other ids unchanged.
		InnovalueSDK.getInstance().setUserName(app, "host", this);
		idle();
		assertEquals(List.of("receive", "init error"), heard);
		assertNull(user.getUserID());
		assertEquals("device-1", user.getDeviceID());
		assertEquals(adId, user.getAdID());
	}

	@Test
	public void eachActionCreditsTheTakenOffersItCompletesOnceAndPointsCanBeSpent() {
		ListView list = (ListView) as("host", "key-1").createOfferwallListView(app, this);
		idle();
		assertEquals(3, list.getCount());
		for (int row = 0; row < 3; row++) {
			// All three offers are taken on device-1 by host/key-1; the last opened url is offer
			// 3's.
			list.performItemClick(null, row, 0);
		}
		idle();
		assertEquals("http://localhost/offers/3", shadowOf(app).getNextStartedActivity().getDataString());

		// Actions match offers taken on the same device: cannonking completes offer 1 (100),
		// puzzleland completes offer 2 (300) just once although joined twice, and offer 3 (500),
		// 900 in all.
		as("cannonking", null).execute(app);
		InnovalueSDK advertised = as("puzzleland", null);
		advertised.execute(app);
		advertised.joinComplete(app);
		advertised.joinComplete(app);
		advertised.missionComplete(app);
		InnovalueSDK sdk = as("host", "key-1");
		sdk.refreshOfferwallListView(app);
		sdk.getTotalPoint(app);
		// Package 1 costs 50, leaving 850; package 2 costs 1000, more than 850; 9 is no package.
		sdk.getBuyPoint(app, 1);
		sdk.getBuyPoint(app, 2);
		sdk.getBuyPoint(app, 9);
		idle();
		// All three offers are completed for this user, so the reloaded list is empty.
		assertEquals(0, list.getCount());
		// Requests run in call order, so the buys see 900 and then 850; changed comes from the
		// list's reload seeing 900 after 0.
		assertEquals(List.of("receive", "refresh", "refresh", "refresh", "receive", "receive", "receive", "changed", "total 900", "left 850", "error too few points", "error no such package"), heard);
	}

	@Test
	public void offerwallListsOffersAndTellsTheCloseListenerOfChangedPoints() {
		as("host", "key-1");
		ActivityController<InnovalueSDKActivity> offerwall = open();
		InnovalueSDKActivity activity = offerwall.get();
		ViewGroup screen = screen(activity);
		ViewGroup header = (ViewGroup) screen.getChildAt(0);
		ListView list = (ListView) screen.getChildAt(1);
		assertEquals("Free points", ((TextView) header.getChildAt(0)).getText().toString());
		// The portrait flag is unset, so sensor landscape is expected.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(3, list.getCount());

		list.performItemClick(null, 0, 0);
		idle();
		assertEquals("http://localhost/offers/1", shadowOf(activity).getNextStartedActivity().getDataString());
		as("cannonking", null).execute(app);
		as("host", "key-1");
		offerwall.pause().resume();
		idle();
		// Resuming is expected to reload; offer 1 is completed, so two rows remain.
		assertEquals(2, list.getCount());

		header.getChildAt(1).performClick();
		assertTrue(activity.isFinishing());
		offerwall.destroy();
		// Points rose from 0 to 100 while the offerwall was open, giving flag 2.
		assertEquals("close 2", heard.get(heard.size() - 1));
	}

	@Test
	public void closeFlagIsZeroAfterAPlainOpenAndOneInPortrait() {
		InnovalueSDK sdk = as("host", null);
		open().destroy();
		sdk.getConf().setScreenOrientationPortrait(true);
		ActivityController<InnovalueSDKActivity> portrait = open();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.get().getRequestedOrientation());
		portrait.destroy();
		assertEquals(List.of("receive", "close 0", "close 1"), heard);
	}

	@Test
	public void unreachableServerReachesTheErrorCallbackAndClosesTheOfferwall() {
		// Nothing is expected to listen on port 1, so every request fails in doInBackground.
		ServerRequest.server = "http://localhost:1";
		as("host", null).getTotalPoint(app);
		InnovalueSDKActivity activity = open().get();
		// heard[0] is the receive from as; heard[1] carries the failed total request's exception
		// text.
		assertTrue(heard.get(1).startsWith("error "));
		assertEquals("The offers could not be loaded.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		// An extra that is not user data is expected to finish the activity at once.
		activity = Robolectric.buildActivity(InnovalueSDKActivity.class, new Intent().putExtra("mUser", "not user data")).create().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void contactAdapterShowsEachItemAsARow() {
		ListView list = new ListView(app);
		list.setAdapter(new ContactAdapter(app, new ArrayList<CharSequence>(List.of("first", "second"))));
		assertEquals(2, list.getCount());
		// The row view keeps its text in its first child.
		assertEquals("second", ((TextView) ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(0)).getText().toString());
	}
}
