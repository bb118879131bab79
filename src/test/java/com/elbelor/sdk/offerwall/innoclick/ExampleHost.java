/*
 * One Robolectric run that walks the host flow and prints each step with the callbacks heard since
 * the last: open the offerwall, tap the first offer, act as the advertised app, then read and
 * spend points and close.
 */
package com.elbelor.sdk.offerwall.innoclick;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The example host app, run against the stand-in server on port 8080 (see README). */
public class ExampleHost extends Recorder {
	@Test
	public void run() {
		// A fresh key each run, since the server keeps points and completed offers per user while
		// it runs.
		String key = "user-" + System.currentTimeMillis();
		as("host", key);
		say("set the user " + key);
		ActivityController<InnovalueSDKActivity> offerwall = open();
		ListView list = (ListView) screen(offerwall.get()).getChildAt(1);
		for (int i = 0; i < list.getCount(); i++) {
			say("row " + ((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)).getText());
		}
		list.performItemClick(null, 0, 0);
		idle();
		say("tapped the first offer, opened " + shadowOf(app).getNextStartedActivity().getData());
		as("cannonking", null).execute(app);
		InnovalueSDK sdk = as("host", key);
		say("the advertised app called execute");
		sdk.getTotalPoint(app);
		sdk.getBuyPoint(app, 1);
		idle();
		say("total points, then bought package 1");
		offerwall.pause().resume();
		idle();
		offerwall.destroy();
		say("closed the offerwall");
	}

	/**
	 * Clearing after printing makes each line show only that step's callbacks.
	 */
	void say(String step) {
		System.out.println(step + " " + heard);
		heard.clear();
	}
}
